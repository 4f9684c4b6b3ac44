/*
 * Data-free singleton that recordTrialUse posts when trial uses run out.
 */
package com.tools.app.common

object TrialRefreshEvent
