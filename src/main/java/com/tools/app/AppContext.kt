/*
 * Holds the app-wide context and a handler for posting to the main thread.
 */
package com.tools.app

import android.content.Context
import android.os.Handler
import android.os.Looper

lateinit var appContext: Context

val mainHandler = Handler(Looper.getMainLooper())
