/*
 * Gives a rounded-rectangle outline sized from the view passed in at construction, with the dp
 * radius converted to pixels using system display metrics.
 */
package com.tools.app

import android.content.res.Resources
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val view: View, private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, this.view.width, this.view.height, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics))
    }
}
