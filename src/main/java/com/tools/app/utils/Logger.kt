/*
 * Sends all logging to Logcat under the tag "scanner". log, debug, LogUtils.log and the top-level
 * log all go through d, and only logWithTag uses a tag the caller gives.
 */
package com.tools.app.utils

import android.util.Log

private const val TAG = "scanner"

/**
 * The app's log: every message goes to Logcat under one tag, at the level the method names.
 */
object Logger {
    @JvmStatic
    fun log(msg: String?) = d(msg)

    @JvmStatic
    fun d(msg: String?) {
        // A null message is logged as the text "null", here and in i and e.
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun debug(msg: String?) = d(msg)

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }

    @JvmStatic
    fun info(msg: String?) = i(msg)

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    /** One line for the title, then one line for each item. */
    fun logList(title: String, list: List<*>?) {
        d(title)
        // A null list logs only the title; each item is logged by its toString.
        list?.forEach { d(it.toString()) }
    }

    /**
     * Joins the values with ", ", so (1, null) logs "1, null".
     */
    fun logValues(vararg values: Any?) = d(values.joinToString())
}

object LogUtils {
    @JvmStatic
    fun log(msg: String?) = Logger.d(msg)
}

fun log(msg: String?) = Logger.d(msg)

fun logWithTag(tag: String, msg: String?) {
    Log.d(tag, msg ?: "null")
}
