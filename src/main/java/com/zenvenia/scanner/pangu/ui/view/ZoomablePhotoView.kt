/*
 * Extends PhotoView so that each touch event decides again whether the parent may intercept once
 * the image reaches its edge. Every constructor starts with interception off, and
 * dispatchTouchEvent sets the flag before normal PhotoView handling.
 */
package com.zenvenia.scanner.pangu.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import com.github.chrisbanes.photoview.PhotoView
import com.tools.app.utils.Logger

@Keep
class ZoomablePhotoView : PhotoView {
    constructor(context: Context) : super(context) {
        setAllowParentInterceptOnEdge(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAllowParentInterceptOnEdge(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        setAllowParentInterceptOnEdge(false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.log("pointerCount:" + ev.pointerCount + " and action:" + ev.action)
        // Exactly two pointers, or a fresh ACTION_DOWN, keep the parent out. Any other event, such
        // as a one-finger move or up, or a three-pointer event, lets the parent intercept at the
        // edge.
        if (ev.pointerCount == 2 || ev.action == MotionEvent.ACTION_DOWN) {
            Logger.log("parent.requestDisallowInterceptTouchEvent(true)")
            setAllowParentInterceptOnEdge(false)
        } else {
            Logger.log("parent.requestDisallowInterceptTouchEvent(false)")
            setAllowParentInterceptOnEdge(true)
        }
        // The flag is updated before delegating, so this same event is handled under the new
        // setting.
        return super.dispatchTouchEvent(ev)
    }
}
