/*
 * Non-cancelable spinner dialog. onStart starts an endless rotation and schedules an automatic
 * dismiss 30 seconds later, and onStop cancels both. Removing any pending runnable before posting
 * means repeated starts keep only one timeout. The handler uses the main looper, so the dismiss
 * runs on the UI thread.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.ui.binding.LoadingDialogBinding
import com.tools.app.base.BaseDialog

class LoadingDialog @JvmOverloads constructor(context: Context) : BaseDialog(context) {
    private val binding: LoadingDialogBinding = LoadingDialogBinding.inflate(layoutInflater)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One full 0 to 360 degree turn every 2000 ms, at constant speed because of the linear
     * interpolator, restarting forever.
     */
    private val rotationAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.loadingImage, View.ROTATION, 0f, 360f).apply {
        duration = 2000L
        interpolator = LinearInterpolator()
        repeatMode = ObjectAnimator.RESTART
        repeatCount = ObjectAnimator.INFINITE
    }

    private val dismissRunnable = Runnable { dismiss() }

    init {
        setContentView(binding.root)

        window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
            // Resource 0 means no window enter or exit animation style.
            setWindowAnimations(0)
        }
        // Back and outside touches cannot close it; only dismiss or the timeout can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        rotationAnimator.start()
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 30000L)
    }

    override fun onStop() {
        super.onStop()
        rotationAnimator.cancel()
        handler.removeCallbacks(dismissRunnable)
    }

    fun setMessage(text: String?) {
        // A null message keeps the current text.
        if (text != null) {
            binding.loadingText.text = text
        }
    }
}
