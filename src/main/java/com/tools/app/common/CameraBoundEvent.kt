package com.tools.app.common

/**
 * Posted once the camera is bound and its zoom range is known.
 */
object CameraBoundEvent
