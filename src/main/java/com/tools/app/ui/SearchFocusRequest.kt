/*
 * Keeps one shared flag that the setter and getter only write and read, with no locking and no
 * notice of changes.
 */
package com.tools.app.ui

/**
 * Set when the home page's search box is tapped; the documents tab then focuses its search field
 * once and clears it.
 * In-memory only and process-wide: not persisted, and it reads false again after a process
 * restart.
 */
object SearchFocusRequest {
    @JvmField var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun getEnabled(): Boolean {
        return enabled
    }
}
