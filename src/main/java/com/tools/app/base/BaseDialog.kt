/*
 * Dialog base that passes one dismiss event to every registered listener and then cancels every
 * tracked job. The constructor installs the only real platform dismiss listener, so later
 * setOnDismissListener calls add to the set instead of replacing it. show does nothing for a
 * finishing or destroyed Activity and swallows BadTokenException; DialogManager.register runs only
 * after super.show succeeds.
 */
package com.tools.app.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.OnDismissListener
import android.view.View
import android.view.WindowManager
import kotlinx.coroutines.Job

open class BaseDialog(context: Context) : Dialog(context) {

    private val dismissListeners = mutableSetOf<OnDismissListener>()
    private val jobs = mutableSetOf<Job>()

    /**
     * 80% of the screen width in pixels, taken once at construction; a 1080-pixel-wide screen
     * gives 864.
     */
    val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()

    init {
        // Calls super so that this block, not the override below, becomes the platform listener.
        super.setOnDismissListener {
            dismissListeners.forEach { listener ->
                listener.onDismiss(it)
            }
            jobs.forEach { job ->
                job.cancel()
            }
        }
    }

    override fun setOnDismissListener(listener: OnDismissListener?) {
        // A null listener is ignored, and earlier listeners are never removed.
        listener?.let { dismissListeners.add(listener) }
    }

    fun addOnDismissListener(listener: OnDismissListener): BaseDialog {
        dismissListeners.add(listener)
        return this
    }

    override fun show() {
        (context as? Activity)?.let {
            if (it.isFinishing || it.isDestroyed) {
                return
            }
        }

        try {
            super.show()
            DialogManager.register(this)
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (_: Exception) {
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.setDimAmount(0.7f)
        window?.setWindowAnimations(R.style.CommonDialogAnimation)

    }
}
