package com.tools.app.common

/**
 * Posted with the guide key of the current recognition mode as its value.
 */
object GuideVoiceEvent
