/*
 * Keeps app-wide flags, timestamps and counters in one multi-process MMKV store, exposing them as
 * delegated properties and as small string-keyed get/set helpers. Per-tag counters build their key
 * from a fixed prefix plus the caller's tag, so each tag counts on its own. clearCache empties
 * only this default store, never the separate "no_clear" instance.
 */
package com.tools.app.base

import com.tencent.mmkv.MMKV

object AppContextHolder {

    private val kv = MMKV.defaultMMKV(
        MMKV.MULTI_PROCESS_MODE,
        null
    )

    var firstStart by storageBoolean("firstStart", true)

    var privacyAgreed: Boolean by storageBoolean("isPrivacyAccepted")

    var forceToIbu: Boolean by storageBoolean("k_isIbu")
    var hasReportIbu by storageBoolean("k_report_ibu")

    var vipAutoCheck by storageBoolean("k_vip_heck")

    //用来计算app打开的时间
    var firstOpenTime by storageLong("k_app_open_time")

    var firstOpenPayCouponTime by storageLong("k_fispotim")

    private val noClearKv = MMKV.mmkvWithID("no_clear")

    fun clearCache() {
        kv.clearAll()
    }

    fun mmkv(): MMKV {
        return kv
    }

    fun setFlashMode(index: Int) {
        kv.encode("k_camera_flash", index)
    }

    fun getFlashMode(): Int {
        return kv.decodeInt("k_camera_flash",0)
    }

    fun setDoSomethingCount(something: String, count: Int) {
        kv.encode("k_dosomthct_$something", count)
    }

    fun getDoSomethingCount(something: String): Int {
        // A tag never written reads as 0.
        return kv.decodeInt("k_dosomthct_$something",0)
    }

    fun getTrialCount(tag: String): Int {
        return kv.decodeInt("k_try_count_$tag")
    }

    /**
     * An unused tag reads 0, so its first call stores 1 and the next stores 2.
     */
    fun recordTrialUse(tag: String) {
        val count = getTrialCount(tag)
        kv.encode("k_try_count_$tag", count+1)
    }

    fun getInt(key: String): Int = kv.decodeInt(key, 0)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    /** Test mode, switched on the About page; isUnlocked reads the same flag. */
    fun isTestMode(): Boolean = kv.decodeBool("k_test_mode", false)

    fun setTestMode(enabled: Boolean) {
        kv.encode("k_test_mode", enabled)
    }

    fun isUnlocked(): Boolean = isTestMode()
}

typealias AppPrefs = AppContextHolder
