package com.tools.app.ui

/**
 * In-memory only and process-wide: not persisted, and it reads false again after a process
 * restart.
 */
object FlagStore {
    @JvmField var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun getEnabled(): Boolean {
        return enabled
    }
}
