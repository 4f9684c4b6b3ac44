/*
 * Shows a panel that lists language codes in a RecyclerView backed by LanguageAdapter. setData
 * supplies the list and the highlighted position. setCallback routes item selections, through
 * CallbackForwarder, to one lambda, and a tap on the content area calls that same lambda with an
 * empty string instead of a code.
 */
package com.zenvenia.scanner.pangu.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LanguageChooserBinding
import com.tools.app.R
import com.tools.app.ui.adapter.LanguageAdapter

@Keep
class ChooseLanguageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: LanguageChooserBinding
    private val langAdapter : LanguageAdapter
    var isDark : Boolean = false
    init
        {
            binding = LanguageChooserBinding.inflate(LayoutInflater.from(context), this, true)
            langAdapter = LanguageAdapter()
            init(context, attrs, defStyleAttr)
        }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChooseLanguageLayout, defStyleAttr, 0)
        // Reads the boolean `darkTheme` attribute, which defaults to false, and recycles the
        // TypedArray.
        isDark = array.getBoolean(R.styleable.ChooseLanguageLayout_darkTheme, false)
        array.recycle()
        if(isDark)
        {
            binding.panel.setBackgroundResource(R.drawable.bg_black_top_corner_10)
            binding.recyclerView.setBackgroundResource(R.drawable.bg_gray_corner_10)
            binding.title.setTextColor(Color.parseColor("#acacac"))
        }
        // The adapter always receives the mode, true or false, so its rows match the panel styling
        // chosen above.
        langAdapter.setDarkMode(isDark)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = langAdapter
        // Consume clicks on the panel so they don't reach the content behind it
        binding.panel.setOnClickListener {  }
   }
    fun setCallback(func: (String) -> Unit)
    {
        langAdapter.setListener(CallbackForwarder(func))
        // Each call to setCallback replaces this click listener with one bound to the newest
        // lambda.
        binding.content.setOnClickListener {
            func("")
        }
   }
    fun setData(list : List<String>, selected : Int) {
        // The selected value is a position in the list, applied to the adapter together with the
        // items.
        langAdapter.setSelectedPosition(selected)
        langAdapter.setItems(list)
   }
}
