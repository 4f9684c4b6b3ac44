/*
 * Centered dialog for entering a name. showWithText opens it with a prefilled field and the cursor
 * at the end, and the soft-input mode asks for the keyboard to stay visible. Confirm passes the
 * typed text to InputListener.onConfirm, and the dialog closes only when that returns true, so the
 * caller can reject a name and keep the dialog open. The left button hides the keyboard and
 * closes, and touches outside are ignored.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.ui.binding2.DialogInputBinding
import com.tools.app.base.BaseDialog

/**
 * 命名弹窗
 */
class InputDialog @JvmOverloads constructor(context: Context) : BaseDialog(context) {
    private val binding: DialogInputBinding = DialogInputBinding.inflate(LayoutInflater.from(context))
    private var listener: InputListener? = null

    init {
        setContentView(binding.root)
        binding.dialogBtnLeft.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT) //设置宽度
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        setCanceledOnTouchOutside(false)
        binding.dialogBtnRight.setOnClickListener {
            // Comparing with true also covers a null listener, in which case confirm does nothing.
            if (listener?.onConfirm(binding.edit.text.toString()) == true) {
                hideKeyboard()
                dismiss()
            }
        }
    }

    fun setDialogTitle(title: String) {
        binding.title.text = title
    }

    fun showWithText(name: String) {
        super.show()
        binding.edit.setText(name)
        // The selection index equals the text length, so "scan" puts the cursor after its fourth
        // character.
        binding.edit.setSelection(name.length)
        // FOCUSABLE_AUTO and the focusable setter exist only from API 26, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.edit.focusable = View.FOCUSABLE_AUTO
        }
        binding.edit.requestFocus()
    }

    fun setListener(l: InputListener) {
        this.listener = l
    }

    private fun hideKeyboard() {
        val inputManager =
            binding.edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            binding.edit.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
    }

    interface InputListener {
        fun onConfirm(fileName: String): Boolean
    }
}
