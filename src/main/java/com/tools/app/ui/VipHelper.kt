package com.tools.app.ui

import android.content.Context
import com.zenvenia.scanner.pangu.ui.VipUI
import unnamed.PurchaseManager

object VipHelper {
    fun showVip(context: Context,tag:String="",callback: (() -> Unit)?=null) {
        VipUI.start(context,tag,callback)
    }
    /**
     * A VIP user goes on at once (the callback gets status 0, the result is true); any other user
     * gets the VIP page instead, the callback handed to it, and the result is false.
     */
    fun checkVip(context: Context,tag:String,isVipCallback: ((status: Int) -> Unit)?):Boolean{
        if (!PurchaseManager.isVip()) {
            showVip(context, tag) { isVipCallback?.invoke(0) }
            return false
        }
        isVipCallback?.invoke(0)
        return true
    }
}
