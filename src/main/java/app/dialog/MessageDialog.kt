/*
 * General message dialog whose setters return this, so calls can be chained before show. By
 * default the close, left and right buttons all just dismiss. setLeftButton and setRightButton
 * make their button visible, hide oneButton and replace that default with the caller's callback
 * followed by dismiss. setContent renders the message as HTML.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding.TipDialogBinding
import com.tools.app.base.BaseDialog
import com.tools.app.common.clipToRoundedCorners

/**
 * 消息通用弹窗
 */
class MessageDialog @JvmOverloads constructor(context: Context) : BaseDialog(context) {
    private val binding: TipDialogBinding = TipDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.root.clipToRoundedCorners(10f)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.leftButton.setOnClickListener { dismiss() }
        binding.rightButton.setOnClickListener { dismiss() }
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // Dims the screen behind the dialog by 30 percent.
            setDimAmount(0.3f)//设置半透明度
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT) //设置宽度
        }
    }

    fun setDialogTitle(title: String): MessageDialog {
        binding.title.text = title
        return this
    }

    /**
     * 设置左侧按钮
     */
    fun setLeftButton(
        buttonText: String,
        clicked: View.OnClickListener? = null,
    ): MessageDialog {
        binding.leftButton.visibility = View.VISIBLE
        // Setting either side button hides oneButton.
        binding.oneButton.visibility = View.GONE
        binding.leftButton.text = buttonText
        // Replaces the plain dismiss set in init, and the dialog still closes after the optional
        // callback.
        binding.leftButton.setOnClickListener { view ->
            clicked?.onClick(view)
            dismiss()
        }
        return this
    }

    /**
     * 设置文本
     */
    fun setContent(
        content: String,
        gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
        size: Float = 0f,
    ): MessageDialog {
        binding.content.setGravity(gravity)
        // HTML parsing would collapse raw newlines, so "a\nb" becomes "a<br />b" to show two
        // lines. Since the text is parsed as HTML, any '<' or '&' in it is read as markup.
        binding.content.text = Html.fromHtml(content.replace("\n", "<br />"))
        // Zero or a negative size keeps the layout's text size. A positive value such as 14f sets
        // 14 dip.
        if (size > 0f) binding.content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        return this
    }

    /**
     * 设置右侧按钮
     */
    fun setRightButton(
        buttonText: String,
        clicked: View.OnClickListener? = null,
    ): MessageDialog {
        binding.rightButton.visibility = View.VISIBLE
        binding.oneButton.visibility = View.GONE
        binding.rightButton.text = buttonText
        binding.rightButton.setOnClickListener { view ->
            clicked?.onClick(view)
            dismiss()
        }
        return this
    }
}
