/*
 * A title bar with a back button, source and destination language labels, and a swap button;
 * tapping either label opens one shared language list below it. Both labels reuse the same
 * adapter: each tap refills it with the matching codes, preselects the current one, and installs a
 * selection handler that hides the list and updates srcLang or dstLang. The dark style is read
 * once during construction, before the listeners are attached, so the adapter gets the mode after
 * it is known. The source may stay "auto", but the shown setters and the swap never leave "auto"
 * as the destination.
 */
package com.zenvenia.scanner.pangu.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.TranslateTopBarBinding
import com.tools.app.R
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.clipToRoundedCorners
import com.tools.app.common.isDefaultEnabled
import com.tools.app.common.languageName
import com.tools.app.ui.adapter.LanguageAdapter

@Keep
class TranslateTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the bar's views become direct children of this layout.
     */
    private val binding =
        TranslateTopBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val langAdapter = LanguageAdapter()

    // The listener is not retained; it always reads as null.
    var mCallback: OnLanguageChangedListener?
        get() = null
        set(value) {}
    /**
     * Set only from the isDark styleable attribute in init; changing it later restyles neither the
     * views nor the adapter.
     */
    var isDark: Boolean = false

    /**
     * These are the current codes behind the two labels; init passes them through the setters so
     * the labels get text as well.
     */
    var srcLang = "auto"
    var dstLang = "zh"

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Rounded clipping is applied only if isDefaultEnabled() is true at construction time.
        if (isDefaultEnabled()) {
            binding.langRecyclerView.let {
                it.clipToRoundedCorners(9f)
            }
        }

        // The list starts hidden and is shown only by a label tap.
        binding.langRecyclerView.visibility = GONE

        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.TranslateTitleBar, defStyleAttr, 0)
        isDark = ta.getBoolean(R.styleable.TranslateTitleBar_isDark, false)
        ta.recycle()

        // Dark mode changes colors, icons and backgrounds, hides the divider and back button, and
        // paints the top bar black; nothing here resets these for light mode, so the layout's own
        // values apply there.
        if (isDark) {
            binding.langFrom.setTextColor(Color.WHITE)
            binding.langTo.setTextColor(Color.WHITE)
            binding.langFrom.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_choose_language_dark, 0
            )
            binding.langTo.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_choose_language_dark, 0
            )
            binding.exchangeButton.setImageResource(R.drawable.ic_translate_change_dark)
            binding.langFrom.setBackgroundResource(R.drawable.bg_translate_lang_dark)
            binding.langTo.setBackgroundResource(R.drawable.bg_translate_lang_dark)
            binding.langRecyclerView.setBackgroundResource(R.drawable.bg_lang_recyclerview_dark)
            binding.divider.visibility = View.GONE
            binding.topBar.setBackgroundColor(Color.BLACK)
            binding.backButton.visibility = View.GONE
        }
        setSrcLanguage("auto")
        setDstLanguage("zh")
        setTopBarListener()

    }

    private fun setTopBarListener() {
        binding.backButton.setOnClickListener {
            // Back navigation runs only when the view's context is itself an Activity; with any
            // other context the tap does nothing.
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }

        binding.langRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.langRecyclerView.adapter = langAdapter
        // This must run after init has read isDark, because the adapter's dark mode is set only
        // here.
        langAdapter.setDarkMode(isDark)

        binding.langFrom.setOnClickListener { _ ->
            if (binding.langRecyclerView.visibility == VISIBLE) {
                // A tap on either label while the list is open closes it and clears both
                // selections, whichever label opened it.
                binding.langRecyclerView.visibility = GONE
                binding.langFrom.isSelected = false
                binding.langTo.isSelected = false
            } else {
                binding.langTo.isSelected = false
                binding.langFrom.isSelected = true
                val langs = OcrHomeConfig.languageCodes
                // The position is looked up in the full list; if srcLang is not in it, indexOf
                // gives -1.
                langAdapter.setSelectedPosition(langs.indexOf(srcLang))
                langAdapter.setItems(langs)
                langAdapter.setListener(object : LanguageAdapter.OnLanguageSelectedListener {
                    override fun onLanguageSelected(lang: String) {
                        binding.langRecyclerView.visibility = GONE
                        setSrcLanguage(lang)
                        binding.langFrom.isSelected = false
                        binding.langTo.isSelected = false
                        mCallback
                    }
                })
                binding.langRecyclerView.visibility = VISIBLE
            }
        }
        binding.langTo.setOnClickListener { _ ->
            if (binding.langRecyclerView.visibility == VISIBLE) {
                binding.langRecyclerView.visibility = GONE
                binding.langTo.isSelected = false
                binding.langFrom.isSelected = false
            } else {
                binding.langTo.isSelected = true
                binding.langFrom.isSelected = false
                val codes = OcrHomeConfig.languageCodes
                // The destination list leaves out the first entry of languageCodes, so positions
                // shift by one: a code at index 3 in codes is at index 2 here.
                val langs = codes.subList(1, codes.size)
                langAdapter.setSelectedPosition(langs.indexOf(dstLang))
                langAdapter.setItems(langs)
                langAdapter.setListener(object : LanguageAdapter.OnLanguageSelectedListener {
                    override fun onLanguageSelected(lang: String) {
                        binding.langRecyclerView.visibility = GONE
                        setDstLanguage(lang)
                        binding.langFrom.isSelected = false
                        binding.langTo.isSelected = false
                        mCallback
                    }
                })
                binding.langRecyclerView.visibility = VISIBLE
            }
        }

        binding.exchangeButton.setOnClickListener {
            val s = srcLang
            srcLang = dstLang
            // Swap example: with src "fr" and dst "en", the result is src "en" and dst "fr". With
            // src "auto" and dst "en", the result is src "en" and dst "zh", so "auto" never
            // becomes the destination.
            dstLang = if ("auto" == s) "zh" else s
            // The labels are set directly here instead of through the setters.
            binding.langFrom.text = formatToLanguage(srcLang)
            binding.langTo.text = formatToLanguage(dstLang)
        }

    }

    fun enableTranslate(enable: Boolean) {
        if (enable) {
            binding.translateGroup.visibility = VISIBLE
        } else {
            // Hiding the group also closes an open list and clears both label selections, so the
            // next open starts clean.
            binding.translateGroup.visibility = GONE
            binding.langRecyclerView.visibility = GONE
            binding.langFrom.isSelected = false
            binding.langTo.isSelected = false
        }
    }

    fun formatToLanguage(lang: String): String {
        // A trailing space is appended to the display name.
        return languageName(lang) + " "
    }

    fun setDstLanguage(lang: String) {
        // "auto" becomes "zh", so the destination always holds a concrete code; any other code is
        // stored unchanged.
        dstLang = if ("auto" == lang) {
            "zh"
        } else {
            lang
        }
        binding.langTo.text = formatToLanguage(dstLang)
    }

    fun setSrcLanguage(lang: String) {
        // There is no mapping here, so the source keeps "auto" or any other code exactly as given.
        srcLang = lang
        binding.langFrom.text = formatToLanguage(srcLang)
    }


    fun setLanguageChangedListener(listener: OnLanguageChangedListener?) {
        mCallback = listener
    }

    /**
     * It declares no methods, so a listener has nothing to be called back on.
     */
    interface OnLanguageChangedListener
}
