package com.tools.app.common

/**
 * Posted when documents were saved, moved, renamed or deleted.
 */
object DocumentsChangedEvent
