package com.tools.app.common

/**
 * Posted when the AR aim snaps to another anchor.
 */
object AnchorSnappedEvent
