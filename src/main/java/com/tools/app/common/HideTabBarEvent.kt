package com.tools.app.common

/**
 * Hides the main screen's tab bar.
 */
object HideTabBarEvent
