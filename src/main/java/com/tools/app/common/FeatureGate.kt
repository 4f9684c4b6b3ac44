/*
 * Gates trial and paid features. Trial checks run in one of two modes chosen by isTrialActive:
 * per-tag counts in AppContextHolder, each capped at 15 for keys in trialFeatureKeys, or one
 * shared counter in OcrTryCountStore capped at 5 for tags read from a string resource. Callers
 * test isTrialTagAllowed, then record the use with recordTrialUse, which bumps the counter for the
 * current mode and posts TrialRefreshEvent once the limit is reached.
 */
package com.tools.app.common

import android.os.Build
import com.tools.app.R
import com.tools.app.appContext
import com.tools.app.base.AppContextHolder
import com.tools.app.flowbus.post
import com.tools.app.utils.log
import com.tools.app.utils.logWithTag

private val scanAppNames = arrayListOf("aiSaoMiaoJun", "zhiWuShiBieWang","woAiHuaCao","zhuoYueSaoMiaoWang", "jinPaiSaoMiaoWang","wenXinSaoMiaoWang")

private val restrictedAppNames = arrayListOf("jinPaiSaoMiaoWang","woAiHuaCao")

/**
 * Keys allowed in per-tag mode; a tag outside this list is refused there whatever its count.
 */
private val trialFeatureKeys = arrayListOf("wz","pdf", docConvert2,"zjsm", "MEASURE", "SCAN_COUNT", "pzfy", "tp_pdf", "OCR_MULTI", "bgwd",
    ocrTable,"sxsb","sfzsb","ewm","yhk", "xsz", "cp","yz","sz","cwpj","wltp","ylfp",
    "fymx","tysb","dwsb","zwsb","gssb","cpsb","hjsb","hbsb","dbsb")

/**
 * 判断模块是否在试用期内
 */
fun isTrialTagAllowed(tag:String):Boolean {
    if (isTrialActive()) {
        logWithTag("Trial", "${tag} tried ${AppContextHolder.getTrialCount(tag)} times")
        // Counts 0 to 14 pass; after the fifteenth recorded use the next check fails.
        return (tag in trialFeatureKeys) && AppContextHolder.getTrialCount(tag) < 15
    } else {
        logWithTag("Trial", "contain tag:${tag in getTrialTags()}")
        return (tag in getTrialTags()) && hasTrialRemaining()
    }
}

fun recordTrialUse(tag:String) {
    if (isTrialActive()) {
        log("${tag} add try count")
        AppContextHolder.recordTrialUse(tag)
        // Whether the event is posted depends on the "wz" count alone, even when another tag was
        // recorded.
        if (!isTrialTagAllowed("wz")){
            post(TrialRefreshEvent)
        }
    } else {
        // One counter for all tags: going from 4 to 5 makes hasTrialRemaining false and posts the
        // event.
        OcrTryCountStore.ocrTryCount2 += 1
        log("trycount:${OcrTryCountStore.ocrTryCount2}")
        if (!hasTrialRemaining()){
            post(TrialRefreshEvent)
        }
    }
}

fun isFeatureUnlocked(): Boolean = AppContextHolder.isUnlocked()

fun isVipEnabled():Boolean{
    return PeriodConfig.isEnabled()
}

/**
 * 免费版标识
 */
fun isFreeEdition():Boolean {
    return true
}

fun isVivoDevice():Boolean {
    return (Build.MANUFACTURER ?: "").equals("vivo", true)
}

fun mapPosition(position:Int):Int{
    return when(position){
        else ->{
            position
        }
    }
}

fun getHomeTabTexts():Int{
    return  R.array.home_tab_txt
}

fun getVipIconRes(index:Int):Int{
    // An index outside 0..3 throws IndexOutOfBoundsException.
    return when(index){
        else ->listOf(R.drawable.pay_sdk_vip_1, R.drawable.pay_sdk_vip_2, R.drawable.pay_sdk_vip_3, R.drawable.pay_sdk_vip_4)[index]
    }
}

fun getHomeTabDrawables():Int{
    return R.array.home_tab_drawable
}

/**
 * Always false, so the shared-counter mode is the one that runs.
 */
fun isTrialActive():Boolean = when {
    else -> false
}

/**
 * 返回试用配置项
 */
fun getTrialTags():Array<String>{
    return when{
        else ->
            arrayOf(appContext.resources.getString(R.string.trial_tag))
    }
}

/**
 * 还有试用权益
 */
fun hasTrialRemaining(): Boolean {
    return OcrTryCountStore.ocrTryCount2 < 5
}

fun getVipPrivilegeText(index:Int) :String{
    val strList = listOf(R.string.vip_privilege_detail1,R.string.vip_privilege_detail2,R.string.vip_privilege_detail3,R.string.vip_privilege_detail4)
    return appContext.resources.getString(strList[index])
}
