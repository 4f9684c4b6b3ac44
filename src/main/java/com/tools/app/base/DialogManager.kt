package com.tools.app.base

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import java.lang.ref.WeakReference

/**
 * Keeps the dialogs that are shown, so that an activity's dialogs are dismissed when it is
 * destroyed.
 */
object DialogManager {
    private val dialogs = mutableListOf<WeakReference<Dialog>>()

    fun register(dialog: Dialog) {
        if (dialogs.none { it.get() === dialog }) dialogs.add(WeakReference(dialog))
    }

    fun autoDismiss(activity: Activity) {
        dialogs.removeAll { ref ->
            val dialog = ref.get() ?: return@removeAll true
            val mine = activityOf(dialog) === activity
            if (mine) dialog.dismiss()
            mine
        }
    }

    private fun activityOf(dialog: Dialog): Activity? {
        var context = dialog.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
