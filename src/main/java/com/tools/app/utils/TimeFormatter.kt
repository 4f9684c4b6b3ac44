/*
 * Hands every time straight to formatDate, so the format is defined there.
 */
package com.tools.app.utils

import com.tools.app.common.formatDate

object TimeFormatter {
    /** A time in milliseconds as the app shows dates, e.g. "2024-05-01 09:30:00". */
    fun format(time: Long): String = formatDate(time)
}
