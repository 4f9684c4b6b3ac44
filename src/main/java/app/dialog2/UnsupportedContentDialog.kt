/*
 * Tells the user that content for a given model is unsupported, in a centered, round-cornered
 * dialog with a single close button. The message is built and the dialog is shown in one call.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding2.DialogArUnsupportedBinding
import com.tools.app.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.clipToRoundedCorners

class UnsupportedContentDialog(context: Context) : BaseDialog(context) {
    private val binding = DialogArUnsupportedBinding.inflate(LayoutInflater.from(context))
    init {
        setContentView(binding.root)
        binding.root.clipToRoundedCorners(10f)
        binding.dialogBtn.setOnClickListener(::onCloseClicked)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    fun showUnsupportedContent(model: String?) {
        // The message is formatted again on every call, so one dialog can be reused for different
        // models.
        binding.content.text = context.getString(R.string.ar_unsupported_content, model)
        super.show()
    }
}
