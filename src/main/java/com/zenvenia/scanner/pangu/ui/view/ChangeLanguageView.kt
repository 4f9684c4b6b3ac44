/*
 * Provides a compound view with a source label, a target label and a swap icon, keeping srcLang
 * and dstLang in step with the label text. Tapping a label reports the side and its current code
 * to the registered LanguageChangeListener. Swapping exchanges the pair and reports the new pair
 * through onLanguagesChanged. Both setDstLanguage and the swap replace "auto" on the target side
 * with "zh".
 */
package com.zenvenia.scanner.pangu.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ViewChangeLanguageBinding
import com.tools.app.R
import com.tools.app.common.languageName
import com.tools.app.ui.adapter.LanguageAdapter

@Keep
class ChangeLanguageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewChangeLanguageBinding
    private val langAdapter : LanguageAdapter
       var srcLang : String = "auto"
       var dstLang : String = "zh"
       var isDark : Boolean = false
       var mCallback : LanguageChangeListener? = null
        init
        {
            // The binding must be inflated before init() runs, because init() styles the bound
            // views and sets their text.
            binding = ViewChangeLanguageBinding.inflate(LayoutInflater.from(context), this, true)
            langAdapter = LanguageAdapter()
            init(context, attrs, defStyleAttr)
            srcLang = "auto"
            dstLang = "zh"
        }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int ) {
        // Reads the boolean `dark` attribute, which defaults to false, and the TypedArray is
        // recycled immediately after.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChangeLanguageView, defStyleAttr, 0)
        isDark = array.getBoolean(R.styleable.ChangeLanguageView_dark, false)
        array.recycle()
        // The dark style turns both labels white and switches to the dark arrow and swap
        // drawables, while the light style keeps the layout's defaults.
        if(isDark)
        {
            binding.srcText.setTextColor(Color.WHITE)
            binding.dstText.setTextColor(Color.WHITE)
            binding.srcText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choose_language_dark, 0)
            binding.dstText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_choose_language_dark, 0)
            binding.swapIcon.setImageResource(R.drawable.ic_translate_change_dark)
        }
        setSrcLanguage("auto")
        setDstLanguage("zh")
        setLanguageListeners()

    }

    private fun setLanguageListeners()
    {
        binding.srcText.setOnClickListener {
            // The first argument is true for the source side and false for the target side.
            mCallback?.onLanguageSelectRequested(true, srcLang)
        }
        binding.dstText.setOnClickListener {
            mCallback?.onLanguageSelectRequested(false, dstLang)
        }
        binding.swapIcon.setOnClickListener {
            // For example, src "en" and dst "fr" become "fr" and "en", while src "auto" and dst
            // "en" become "en" and "zh".
            val temp = srcLang
            srcLang = dstLang
            // "auto" cannot be a target language, so fall back to Chinese
            dstLang = if(temp == "auto") "zh" else temp

            binding.srcText.text = formatToLanguage(srcLang)
            binding.dstText.text = formatToLanguage(dstLang)

            mCallback?.onLanguagesChanged(srcLang, dstLang)

        }

    }

    fun formatToLanguage(lang : String) : String{
                // Returns the display name from languageName followed by one space, and every
                // label update goes through this method.
                return languageName(lang) + " "
   }

    fun setCallback(listener : LanguageChangeListener?) {
        this.mCallback = listener
    }

    fun setDstLanguage(lang : String) {
        // For example, setDstLanguage("auto") stores and shows "zh", whereas setSrcLanguage
        // accepts "auto" unchanged.
        this.dstLang = if(lang == "auto") "zh" else lang
        binding.dstText.text = formatToLanguage(dstLang)
    }
    fun setSrcLanguage(lang : String) {
        this.srcLang = lang
        binding.srcText.text = formatToLanguage(srcLang)
    }
    interface LanguageChangeListener {
        fun onLanguageSelectRequested(isFrom : Boolean, lang: String)
        fun onLanguagesChanged(src: String, dst: String)
    }
}
