/*
 * Shows centered text with two buttons: the right one copies the shown text to the clipboard and
 * closes the dialog, and the left one only closes it. setText returns the dialog, so a call to
 * show can be chained onto it.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding2.DialogArCopyBinding
import com.tools.app.base.BaseDialog
import com.tools.app.common.clipToRoundedCorners
import com.tools.app.common.copyToClipboard

class CopyTextDialog(context: Context) : BaseDialog(context) {
    private val binding = DialogArCopyBinding.inflate(LayoutInflater.from(context))
    init {
        setContentView(binding.root)
        binding.root.clipToRoundedCorners(10f)
        binding.dialogBtnLeft.setOnClickListener(::onCloseClicked)
        binding.dialogBtnRight.setOnClickListener(::onCopyClicked)
        window?.apply {
            // A ColorDrawable built with no color is transparent, so the rounded corners clipped
            // on the root stay visible.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun onCopyClicked(view: View) {
        // This copies whatever the content view holds at tap time, which is the text setText last
        // put there.
        copyToClipboard(context, binding.content.text.toString())
        dismiss()
    }

    private fun onCloseClicked(view: View)  {
        dismiss()
    }

    fun setText(text: String): CopyTextDialog {
        binding.content.text = text
        return this
    }
}
