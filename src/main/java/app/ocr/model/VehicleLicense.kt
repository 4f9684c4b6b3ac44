package app.ocr.model

import app.json.JsonField

/**
 * The JSON keys are the Chinese field labels themselves and must match exactly. Each value is
 * wrapped in a VehicleText, so callers read field?.text. Either level may be null when the field
 * is absent.
 */
class VehicleLicense {
    /**
     * 发证日期
     */
    @JsonField("发证日期")
    var issueDate: VehicleText? = null
        private set

    /**
     * 使用性质
     */
    @JsonField("使用性质")
    var useNature: VehicleText? = null
        private set

    /**
     * 民族
     */
    @JsonField("民族")
    var ethnicity: VehicleText? = null
        private set

    /**
     * 注册日期
     */
    @JsonField("注册日期")
    var registerDate: VehicleText? = null
        private set

    /**
     * 发证单位
     */
    @JsonField("发证单位")
    var issuingAuthority: VehicleText? = null
        private set

    /**
     * 公民身份号码
     */
    @JsonField("公民身份号码")
    var ownerIdNumber: VehicleText? = null
        private set

    /**
     * 所有人
     */
    @JsonField("所有人")
    var owner: VehicleText? = null
        private set

    /**
     * 住址
     */
    @JsonField("住址")
    var address: VehicleText? = null
        private set

    /**
     * 签发日期
     */
    @JsonField("签发日期")
    var signDate: VehicleText? = null
        private set

    /**
     * 车辆识别代号
     */
    @JsonField("车辆识别代号")
    var vin: VehicleText? = null
        private set

    /**
     * 发动机号码
     */
    @JsonField("发动机号码")
    var engineNumber: VehicleText? = null
        private set

    /**
     * 性别
     */
    @JsonField("性别")
    var sex: VehicleText? = null
        private set

    /**
     * 品牌型号
     */
    @JsonField("品牌型号")
    var model: VehicleText? = null
        private set

    /**
     * 签发机关
     */
    @JsonField("签发机关")
    var issuingOffice: VehicleText? = null
        private set

    /**
     * 车辆类型
     */
    @JsonField("车辆类型")
    var vehicleType: VehicleText? = null
        private set

    /**
     * 姓名
     */
    @JsonField("姓名")
    var name: VehicleText? = null
        private set

    /**
     * 出生
     */
    @JsonField("出生")
    var birthDate: VehicleText? = null
        private set

    /**
     * 失效日期
     */
    @JsonField("失效日期")
    var expiryDate: VehicleText? = null
        private set

    /**
     * 号牌号码
     */
    @JsonField("号牌号码")
    var plateNumber: VehicleText? = null
        private set

    /**
     * Holds only the "words" entry. text stays null if that entry is missing.
     */
    class VehicleText {
        /**
         * 识别结果文本
         */
        @JsonField("words")
        var text: String? = null
            private set
    }
}
