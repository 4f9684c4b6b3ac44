/*
 * Models a vehicle license recognition response whose JSON keys are the Chinese field names
 * themselves. Each field wraps its text in a VehicleText read from a words key; fields whose key
 * is missing stay null, so callers must check both the field and its text.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class VehicleLicense {
    /**
     * 发证日期
     */
    @SerializedName("发证日期")
    var issueDate: VehicleText? = null
        /**
         * Private setters keep outside code from changing values; Gson sets the backing fields
         * directly when parsing.
         */
        private set

    /**
     * 使用性质
     */
    @SerializedName("使用性质")
    var useNature: VehicleText? = null
        private set

    /**
     * 民族
     */
    @SerializedName("民族")
    var ethnicity: VehicleText? = null
        private set

    /**
     * 注册日期
     */
    @SerializedName("注册日期")
    var registerDate: VehicleText? = null
        /**
         * Date fields stay as raw recognized text; nothing here parses them as dates.
         */
        private set

    /**
     * 发证单位
     */
    @SerializedName("发证单位")
    var issuingAuthority: VehicleText? = null
        private set

    /**
     * 公民身份号码
     */
    @SerializedName("公民身份号码")
    var ownerIdNumber: VehicleText? = null
        private set

    /**
     * 所有人
     */
    @SerializedName("所有人")
    var owner: VehicleText? = null
        private set

    /**
     * 住址
     */
    @SerializedName("住址")
    var address: VehicleText? = null
        private set

    /**
     * 签发日期
     */
    @SerializedName("签发日期")
    var signDate: VehicleText? = null
        private set

    /**
     * 车辆识别代号
     */
    @SerializedName("车辆识别代号")
    var vin: VehicleText? = null
        private set

    /**
     * 发动机号码
     */
    @SerializedName("发动机号码")
    var engineNumber: VehicleText? = null
        private set

    /**
     * 性别
     */
    @SerializedName("性别")
    var sex: VehicleText? = null
        private set

    /**
     * 品牌型号
     */
    @SerializedName("品牌型号")
    var model: VehicleText? = null
        private set

    /**
     * 签发机关
     */
    @SerializedName("签发机关")
    var issuingOffice: VehicleText? = null
        private set

    /**
     * 车辆类型
     */
    @SerializedName("车辆类型")
    var vehicleType: VehicleText? = null
        private set

    /**
     * 姓名
     */
    @SerializedName("姓名")
    var name: VehicleText? = null
        private set

    /**
     * 出生
     */
    @SerializedName("出生")
    var birthDate: VehicleText? = null
        private set

    /**
     * 失效日期
     */
    @SerializedName("失效日期")
    var expiryDate: VehicleText? = null
        private set

    /**
     * 号牌号码
     */
    @SerializedName("号牌号码")
    var plateNumber: VehicleText? = null
        private set

    /**
     * Shared wrapper for every field above; the same shape is used whichever key it came from.
     */
    class VehicleText {
        /**
         * 识别结果文本
         */
        @SerializedName("words")
        var text: String? = null
            /**
             * Null when the words key is absent, even if the enclosing field object exists.
             */
            private set
    }
}
