package com.zenvenia.scanner.pangu.ui

import android.view.View
import android.widget.LinearLayout
import app.dialog2.PrivacyStepOneDialog
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.tools.app.ui.AllFragment
import com.tools.app.ui.AllItemsFragment
import com.tools.app.ui.DocumentFragment
import com.tools.app.ui.HomeContentFragment
import com.tools.app.ui.HomeFragment
import com.tools.app.ui.MeFragment
import com.zenvenia.scanner.pangu.StartApp
import dialog.PrivacyStepTwoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PurchaseManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun freshInstall() = AppContextHolder.clearCache()

    @After
    fun unpaid() = PurchaseManager.setPaidForTest(false)

    @Test
    fun privacyRefusedOnceAsksAgainThenTheUnpaidStartEndsOnTheVipPage() {
        val splash = Robolectric.buildActivity(SplashUI::class.java).setup().get()
        assertTrue(StartApp.tapDialog(R.id.reject) is PrivacyStepOneDialog)
        assertTrue(StartApp.tapDialog(R.id.accept) is PrivacyStepTwoDialog)
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyStepOneDialog)
        StartApp.agreeToPrivacy()
        assertTrue(AppContextHolder.privacyAgreed)
        assertEquals(VipUI::class.java, StartApp.passGuide(StartApp.next(splash)).javaClass)
    }

    @Test
    fun privacyRefusedTwiceClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashUI::class.java).setup().get()
        StartApp.tapDialog(R.id.reject)
        assertTrue(StartApp.tapDialog(R.id.reject) is PrivacyStepTwoDialog)
        StartApp.idle(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(AppContextHolder.privacyAgreed)
    }

    @Test
    fun paidStartReachesTheMainScreenAndOpensEachTab() {
        PurchaseManager.setPaidForTest(true)
        val splash = Robolectric.buildActivity(SplashUI::class.java).setup().get()
        StartApp.agreeToPrivacy()
        val main = StartApp.passGuide(StartApp.next(splash)) as MainUI

        val tabs = main.findViewById<LinearLayout>(R.id.tab_layout)
        assertEquals(4, tabs.childCount)
        val expected = listOf(HomeFragment::class.java, DocumentFragment::class.java, AllFragment::class.java, MeFragment::class.java)
        for (i in 3 downTo 0) {
            tabs.getChildAt(i).performClick()
            StartApp.idle()
            assertEquals(listOf(expected[i]), main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
            assertTrue(tabs.getChildAt(i).isSelected)
        }
        // Home and all tools show their panels through the fragments they hold.
        val home = main.supportFragmentManager.findFragmentByTag("tab0")!!
        assertTrue(home.childFragmentManager.fragments.any { it is HomeContentFragment })
        val all = main.supportFragmentManager.findFragmentByTag("tab2")!!
        assertTrue(all.childFragmentManager.fragments.any { it is AllItemsFragment })
    }

    @Test
    fun homeSearchOpensTheDocumentsTab() {
        val main = Robolectric.buildActivity(MainUI::class.java).setup().get()
        main.findViewById<View>(R.id.search).performClick()
        StartApp.idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab1")!!.isVisible)
    }
}
