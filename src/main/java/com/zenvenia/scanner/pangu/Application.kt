/*
 * Sets the shared instance and appContext first in onCreate, then initializes MMKV, and installs
 * the crash handler only if privacy was already agreed. installCrashHandler can also be called
 * later, and a repeat call changes nothing. The handler writes each stack trace to its own file
 * and then passes the crash to whatever handler was there before.
 */
package com.zenvenia.scanner.pangu

import com.tencent.mmkv.MMKV
import com.tools.app.appContext
import com.tools.app.base.AppContextHolder
import java.io.File
import java.io.PrintWriter

/**
 * The app: opens the key-value storage and sets appContext before any screen runs. Once privacy
 * is agreed, uncaught exceptions are written to files/crash before the app closes.
 */
class Application : android.app.Application() {

    private var crashReportEnabled = false

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so later steps and screens can read instance and appContext.
        instance = this
        appContext = this
        MMKV.initialize(this)
        if (AppContextHolder.privacyAgreed) {
            installCrashHandler()
        }
    }

    fun installCrashHandler() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Without this check a second call would wrap the existing handler in a new one, and each
        // crash would be written twice.
        if (previous is CrashHandler) return
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(File(filesDir, "crash"), previous))
    }

    fun isCrashReportEnabled(): Boolean = crashReportEnabled

    fun setCrashReportEnabled(enabled: Boolean) {
        crashReportEnabled = enabled
    }

    /** Writes each crash's stack trace to its own file, then hands the crash on. */
    private class CrashHandler(
        private val dir: File, private val previous: Thread.UncaughtExceptionHandler?
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            // Any failure to write is swallowed, so the crash still reaches the previous handler
            // below.
            try {
                dir.mkdirs()
                // Named by the current milliseconds, as crash-<millis>.txt, under files/crash.
                PrintWriter(File(dir, "crash-${System.currentTimeMillis()}.txt")).use { e.printStackTrace(it) }
            } catch (_: Exception) {
            }
            // When there was no earlier handler, the crash ends here.
            previous?.uncaughtException(t, e)
        }
    }

    companion object {
        /**
         * Assigned at the start of onCreate; a read before that throws.
         */
        lateinit var instance: Application
            private set
    }
}
