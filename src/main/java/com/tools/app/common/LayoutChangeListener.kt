/*
 * Registers as a global-layout listener whose callback does nothing on each layout pass.
 */
package com.tools.app.common

import android.view.ViewTreeObserver

class LayoutChangeListener : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
    }
}
