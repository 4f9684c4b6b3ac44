/*
 * Each test initializes MMKV over the Robolectric application, writes through the app's stores and
 * delegates, initializes again and reads the values back.
 */
package com.tools.app.base

import android.graphics.Rect
import com.tencent.mmkv.MMKV
import com.tools.app.common.OcrTryCountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Values written through the stores survive a restart of the app (the store read back from disk). */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private fun reopen() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedValuesReadBackAfterReopen() {
        reopen()
        AppContextHolder.privacyAgreed = true
        // Two increments are expected to read back as 2, so the count starts at 0 in this test's
        // store.
        OcrTryCountStore.ocrTryCount2 += 1
        OcrTryCountStore.ocrTryCount2 += 1
        AppContextHolder.setFlashMode(2)
        AppContextHolder.recordTrialUse("wz")
        AppContextHolder.putInt("guide", 1)
        // Stored through the parcelable delegate of Saved; Rect compares by its coordinates, so a
        // read-back copy equals it.
        Saved.frame = Rect(10, 20, 300, 400)

        reopen()

        assertTrue(AppContextHolder.privacyAgreed)
        assertEquals(2, OcrTryCountStore.ocrTryCount2)
        assertEquals(2, AppContextHolder.getFlashMode())
        assertEquals(1, AppContextHolder.getTrialCount("wz"))
        assertEquals(1, AppContextHolder.getInt("guide"))
        assertEquals(Rect(10, 20, 300, 400), Saved.frame)
    }

    private object Saved {
        var frame: Rect? by AppContextHolder.parcelable("frame")
    }

    /** Account deletion wipes the store, privacy consent included. */
    @Test
    fun clearCacheForgetsStoredValues() {
        reopen()
        AppContextHolder.privacyAgreed = true
        AppContextHolder.clearCache()
        reopen()
        // Reads false after the wipe, so false is what privacyAgreed gives when nothing is stored.
        assertEquals(false, AppContextHolder.privacyAgreed)
    }
}
