package com.tools.app.common

/**
 * Posted on each tap on the recognition camera screen.
 */
object UserActionEvent
