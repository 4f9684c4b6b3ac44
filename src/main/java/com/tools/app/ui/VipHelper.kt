package com.tools.app.ui

import android.content.Context
import com.zenvenia.scanner.pangu.ui.VipUI

object VipHelper {
    fun showVip(context: Context,tag:String="",callback: (() -> Unit)?=null) {
        VipUI.launcher.show(context,tag,callback)
    }
    /**
     * Ignores context and tag, calls the callback synchronously with status 0 and always returns
     * true.
     */
    fun checkVip(context: Context,tag:String,isVipCallback: ((status: Int) -> Unit)?):Boolean{
        isVipCallback?.invoke(0)
        return true
    }
}
