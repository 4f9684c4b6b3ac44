package com.tools.app.common

/**
 * Shows the main screen's tab bar again.
 */
object ShowTabBarEvent
