package app.ocr.model

import com.google.gson.annotations.SerializedName

/**
 * 图像识别 - 菜品识别
 */
class DishInfo {
    /*
    has_calorie	boolean	是否存在热量值。
    probability	float	概率。
    calorie	int	这道菜的热量。
    baike_info	object	菜品相关百科信息。
    name	string	这道菜的名字。
     */
    @SerializedName("has_calorie")
    private var hasCalorie = false
    @SerializedName("baike_info")
    var baikeInfo: BaikeInfo? = null
        private set
    /**
     * calorie stays 0 when not filled. hasCalorie is private, so callers cannot use it to tell a
     * real 0 apart.
     */
    @SerializedName("calorie")
    var calorie = 0
        private set
    @SerializedName("probability")
    var probability = 0f
        private set
    @SerializedName("name")
    var name = ""
        private set

}
