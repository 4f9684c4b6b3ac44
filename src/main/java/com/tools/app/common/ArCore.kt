/*
 * Checks ARCore support on this device through the app context, and hides or shows views.
 */
package com.tools.app.common

import android.view.View
import com.google.ar.core.ArCoreApk
import com.tools.app.appContext

fun checkArCoreAvailability(): ArCoreApk.Availability {
    return ArCoreApk.getInstance().checkAvailability(appContext)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
