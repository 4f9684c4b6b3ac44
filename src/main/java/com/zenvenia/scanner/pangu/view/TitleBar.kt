/*
 * Title bar with a back icon, a title and right-hand text, styled from the TitleBar XML
 * attributes. The constructor inflates the binding, then init reads those attributes and installs
 * the default back click. The public setters change the text, colour or click handlers later.
 */
package com.zenvenia.scanner.pangu.view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TitleBarBinding
import com.tools.app.base.R

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block so the binding already exists when init runs, because property
     * initialisers and init blocks run in source order.
     */
    private val binding = TitleBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Only an Activity context triggers back navigation; with any other context, such as a
     * wrapper, the click does nothing.
     */
    private fun onBackClick(context: Context, v: View) {
        if (context is Activity) {
            context.onBackPressed()
        }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Attributes missing from XML fall back to a white background, the common_back icon and
        // black text colours, and leave the title and right text null.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        setBackgroundColor(
            a.getColor(
                R.styleable.TitleBar_bg_color,
                ContextCompat.getColor(context, R.color.white)
            )
        )
        binding.leftIcon.setImageResource(a.getResourceId(R.styleable.TitleBar_left_icon, R.drawable.common_back))
        binding.title.text = a.getString(R.styleable.TitleBar_title)
        binding.rightText.text = a.getString(R.styleable.TitleBar_right_text)
        binding.rightText.setTextColor(
            a.getColor(
                R.styleable.TitleBar_right_text_color,
                ContextCompat.getColor(context, R.color.black)
            )
        )
        binding.title.setTextColor(
            a.getColor(
                R.styleable.TitleBar_title_text_color,
                ContextCompat.getColor(context, R.color.black)
            )
        )
        // The typed array must be recycled, and only after every attribute read above.
        a.recycle()

        binding.leftIcon.setOnClickListener { onBackClick(context, it) }
    }

    /**
     * Replaces the default back-press listener set in init.
     */
    fun setLeftIconClick(listener: OnClickListener) {
        binding.leftIcon.setOnClickListener(listener)
    }

    fun setRightText(string: String) {
        binding.rightText.text = string
    }

    fun setRightTextClick(listener: OnClickListener) {
        binding.rightText.setOnClickListener(listener)
    }

    fun setRightTextColor(@ColorInt color: Int) {
        // Wraps the colour in a single-colour ColorStateList, so pressed or disabled states show
        // the same colour.
        binding.rightText.setTextColor(ColorStateList.valueOf(color))
    }

    fun setTitle(@StringRes resId: Int) {
        binding.title.setText(resId)
    }

    fun setTitle(string: String) {
        binding.title.text = string
    }
}
