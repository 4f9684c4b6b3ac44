package com.tools.app.base

import com.tencent.mmkv.MMKV

object AppContextHolder {

    /**
     * Multi-process mode lets every process of the app read and write this store.
     */
    private val kv = MMKV.defaultMMKV(
        MMKV.MULTI_PROCESS_MODE,
        null
    )

    var firstStart by storageBoolean("firstStart", true)

    var isPrivacyAccepted: Boolean by storageBoolean()

    var forceToIbu: Boolean by storageBoolean("k_isIbu")
    var hasReportIbu by storageBoolean("k_report_ibu")

    var vipAutoCheck by storageBoolean("k_vip_heck")

    //用来计算app打开的时间
    var firstOpenTime by storageLong("k_app_open_time")

    var firstOpenPayCouponTime by storageLong("k_fispotim")

    private val noClearKv = MMKV.mmkvWithID("no_clear")

    /**
     * Wipes every key in kv, including the camera flash setting and all counters.
     */
    fun clear() {
        kv.clearAll()
    }

    fun getMmkv(): MMKV {
        return kv
    }

    fun setCameraFlash(index: Int) {
        kv.encode("k_camera_flash", index)
    }

    fun getCameraFlash(): Int {
        return kv.decodeInt("k_camera_flash",0)
    }

    fun setDoSomethingCount(something: String, count: Int) {
        // Each name gets its own key, e.g. "k_dosomthct_share".
        kv.encode("k_dosomthct_$something", count)
    }

    fun getDoSomethingCount(something: String): Int {
        return kv.decodeInt("k_dosomthct_$something",0)
    }

    /**
     * A missing key reads as 0, so the first increment stores 1.
     */
    fun getTryCount(tag: String): Int {
        return kv.decodeInt("k_try_count_$tag")
    }

    fun incrementTryCount(tag: String) {
        val count = getTryCount(tag)
        kv.encode("k_try_count_$tag", count+1)
    }
}
