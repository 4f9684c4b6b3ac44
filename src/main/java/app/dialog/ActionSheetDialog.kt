/*
 * Bottom sheet that offers three share choices: PDF, Word and image. Each share button forwards
 * the tap to the registered ShareListener and then dismisses the sheet, and the close button only
 * dismisses. The listener is nullable, so if setListener is never called, every button simply
 * closes the sheet.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.ShareDialogBinding
import com.tools.app.base.BaseDialog

open class ActionSheetDialog @JvmOverloads constructor(context: Context) : BaseDialog(context) {
    private val binding: ShareDialogBinding = ShareDialogBinding.inflate(LayoutInflater.from(context))
    private var listener: ShareListener? = null

    init {
        setContentView(binding.root)
        window?.run {
            // A ColorDrawable with no color argument is transparent, so only the layout's own
            // background shows.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.BOTTOM)
            // Spans the full screen width, and the height follows the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        binding.close.setOnClickListener { dismiss() }
        binding.shareInPdf.setOnClickListener {
            // The callback runs before dismiss, and a missing listener turns the tap into a plain
            // close.
            listener?.onSharePdf()
            dismiss()
        }
        binding.shareInWord.setOnClickListener {
            listener?.onShareWord()
            dismiss()
        }
        binding.shareInImage.setOnClickListener {
            listener?.onShareImage()
            dismiss()
        }
    }

    fun setListener(cb: ShareListener) {
        this.listener = cb
    }

    interface ShareListener {
        fun onSharePdf()
        fun onShareWord()
        fun onShareImage()
    }
}
