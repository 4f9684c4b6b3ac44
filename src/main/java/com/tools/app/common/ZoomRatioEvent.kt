package com.tools.app.common

/**
 * Posted with the camera's zoom ratio as its value whenever the zoom changes.
 */
object ZoomRatioEvent
