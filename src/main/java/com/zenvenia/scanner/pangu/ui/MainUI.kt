/*
 * Builds a four-tab bottom bar from resource arrays and shows one fragment per tab in a single
 * container, creating each on first selection and afterwards only hiding and showing it. The
 * launching intent picks the tab, on creation and again in onNewIntent, while bus events switch to
 * the documents tab or hide and show the bar. Back goes to the documents fragment first, then to a
 * two-press exit check.
 */
package com.zenvenia.scanner.pangu.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.MainBinding
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.ShowTabBarEvent
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.HideTabBarEvent
import com.tools.app.common.OpenDocumentsTabEvent
import com.tools.app.common.createTabFragment
import com.tools.app.common.getHomeTabDrawables
import com.tools.app.common.getHomeTabTexts
import com.tools.app.common.showToastRes
import com.tools.app.flowbus.observe
import com.tools.app.ui.DocumentFragment

/**
 * The main screen: four tabs (home, documents, all tools, me) over a bottom tab bar.
 */
class MainUI : BaseActivity() {
    private val binding by lazy { MainBinding.inflate(layoutInflater) }
    /**
     * One slot per tab, null until that tab is first selected and then reused, so switching back
     * shows the same instance.
     */
    private val fragments = arrayOfNulls<BaseFragment>(TAB_COUNT)
    /**
     * Index of the shown tab, or -1 before the first selectTab, which is why selectTab skips
     * hiding while it is negative.
     */
    private var current = -1
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always just warn.
     */
    private var lastBackTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTabs()
        selectTab(tabIndex(intent))
        // The home search opens the documents tab, where the search field takes the focus.
        observe(OpenDocumentsTabEvent) { _: Any -> selectTab(TAB_DOCUMENTS) }
        // The documents tab hides the tab bar while its overlays or selection mode are shown.
        observe(HideTabBarEvent) { _: Any -> binding.tabLayout.visibility = View.GONE }
        observe(ShowTabBarEvent) { _: Any -> binding.tabLayout.visibility = View.VISIBLE }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTab(tabIndex(intent))
    }

    private fun initTabs() {
        val texts = resources.getStringArray(getHomeTabTexts())
        val icons = resources.obtainTypedArray(getHomeTabDrawables())
        // The first matching state set wins, so the selected entry must come before the empty set,
        // which matches every view and gives grey to the rest.
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(OcrHomeConfig.accentColor, Color.GRAY)
        )
        for (i in 0 until TAB_COUNT) {
            val tab = TextView(this).apply {
                text = texts[i]
                gravity = Gravity.CENTER
                textSize = 11f
                setTextColor(colors)
                setCompoundDrawablesWithIntrinsicBounds(0, icons.getResourceId(i, 0), 0, 0)
                setOnClickListener { selectTab(i) }
            }
            // Width 0 with weight 1 gives the four tabs equal shares of the bar's width.
            binding.tabLayout.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // The typed array is read inside the loop and may be recycled only after the last
        // getResourceId.
        icons.recycle()
    }

    /**
     * Hides the shown fragment, then adds the target under the tag "tab<index>" or shows it, all
     * in one transaction committed at once, so the bar's selected states and current change only
     * after the swap.
     */
    private fun selectTab(index: Int) {
        if (index == current) return
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) {
            transaction.hide(fragments[current]!!)
        }
        val fragment = fragments[index]
        if (fragment == null) {
            fragments[index] = createTabFragment(index).also { transaction.add(binding.fragmentContainer.id, it, "tab$index") }
        } else {
            transaction.show(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        for (i in 0 until binding.tabLayout.childCount) {
            binding.tabLayout.getChildAt(i).isSelected = i == index
        }
        current = index
    }

    override fun onBackPressed() {
        val fragment = fragments[current]
        if (fragment is DocumentFragment && fragment.handleBackPressed()) return
        // A second back within two seconds leaves the app.
        val now = System.currentTimeMillis()
        // Example: a press at 10000 ms warns and stores 10000; a press at 11500 ms is 1500 ms
        // later and exits, while one at 12500 ms warns again.
        if (now - lastBackTime > 2000) {
            lastBackTime = now
            showToastRes(R.string.click_again_to_exit)
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val TAB_COUNT = 4
        private const val TAB_DOCUMENTS = 1
        private const val TAB_ALL = 2

        /** "IMAGE" (image recognition) is among all tools; "OCR" and null open home. */
        private fun tabIndex(intent: Intent): Int = if (intent.getStringExtra("tab") == "IMAGE") TAB_ALL else 0

        fun start(context: Context, tab: String?) {
            // With CLEAR_TOP and SINGLE_TOP an existing main screen is brought forward with the
            // activities above it closed, and gets the intent in onNewIntent.
            val intent = Intent(context, MainUI::class.java)
                .putExtra("tab", tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
