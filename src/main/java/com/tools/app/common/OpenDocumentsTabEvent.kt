package com.tools.app.common

/**
 * Switches the main screen to the documents tab.
 */
object OpenDocumentsTabEvent
