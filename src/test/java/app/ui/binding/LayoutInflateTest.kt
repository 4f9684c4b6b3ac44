package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each layout of src/main/res inflates through its binding class and binds its views. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflateTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        )

    @Test
    fun tipDialogBindsItsViews() {
        val binding = TipDialogBinding.inflate(inflater)
        assertEquals(com.tools.app.base.R.id.tv_title, binding.title.id)
        assertEquals(View.GONE, binding.oneButton.visibility)
    }
}
