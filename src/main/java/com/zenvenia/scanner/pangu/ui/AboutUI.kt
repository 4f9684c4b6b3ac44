/*
 * Shows the About screen with the version label, the user agreement and privacy links, an optional
 * record line and, when VIP is enabled, a restore entry. Logo taps go to onVersionTapped, which
 * uses clickCount and lastClickTime to decide when to show a welcome toast, turn crash reporting
 * on and call toggleTestMode. toggleTestMode flips the test-mode flag in AppPrefs, matches the
 * debug button's visibility to it and posts TrialRefreshEvent.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding2.AboutActivityBinding as ActivityAboutBinding
import com.zenvenia.scanner.pangu.Application
import com.tools.app.R
import com.tools.app.base.AppPrefs
import com.tools.app.base.BaseActivity
import com.tools.app.common.TrialRefreshEvent
import com.tools.app.common.isFeatureUnlocked
import com.tools.app.common.isVipEnabled
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.common.showToast
import com.tools.app.flowbus.post

class AboutUI : BaseActivity() {
    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun getStatusBarColor(): Int {
        return R.color.home_page_bg_color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.appVersion.text = "V1.0.3"
        binding.userAgreement.setOnClickListener { onUserAgreementClick(it) }
        binding.privacy.setOnClickListener { onPrivacyClick(it) }
        binding.logo.setOnClickListener { onVersionTapped(it) }
        // The developer page is offered in test mode only (the hidden toggle on the logo).
        binding.debug.visibility = if (AppPrefs.isTestMode()) View.VISIBLE else View.GONE
        binding.debug.setOnClickListener { startActivity(Intent(this, DebugUI::class.java)) }

        // The record line is shown only when the record_num string is non-empty, formatted into
        // record_prefix.
        val records = getString(R.string.record_num)
        if (records.isNotEmpty()) {
            binding.records.visibility = View.VISIBLE
            binding.records.text = getString(R.string.record_prefix, getString(R.string.record_num))
        } else {
            binding.records.visibility = View.GONE
        }

        // The restore click listener is attached only in this branch, together with the divider.
        if (isVipEnabled()) {
            binding.privacyDivider.visibility = View.VISIBLE
            binding.restore.visibility = View.VISIBLE
            binding.restore.setOnClickListener { onRestoreClick(it) }
        } else {
            binding.privacyDivider.visibility = View.GONE
            binding.restore.visibility = View.GONE
        }
    }

    private fun onUserAgreementClick(view: View) {
        openUserAgreement(this)
    }

    private fun onPrivacyClick(view: View) {
        openPrivacyPolicy(this)
    }
    private fun onRestoreClick(view: View) { }

    private var clickCount = 0
    private var lastClickTime = 0L

    // Taps within 2 seconds of the first tap count up: from 5 a welcome toast shows, at 8 test mode toggles
    private fun onVersionTapped(view: View) {
        val now = System.currentTimeMillis()
        // A tap arriving more than 2000 ms after lastClickTime only opens a new window and is not
        // counted, so reaching 8 takes nine taps in all; counted taps never move lastClickTime, so
        // all nine must fall within 2 s of the first.
        if (now - lastClickTime > 2000) {
            clickCount = 0
            lastClickTime = now
            return
        }
        clickCount++

        if (clickCount >= 8) {
            toggleTestMode()
            // With the count back at 0, the toggling tap skips the toast below, and lastClickTime
            // 0 makes the next tap open a fresh window.
            clickCount = 0
            lastClickTime = 0
        }

        // Counts 5, 6 and 7 each repeat the toast and the crash-report call.
        if (clickCount >= 5) {
            showToast("欢迎来到${getString(R.string.app_name)}")
            Application.instance.setCrashReportEnabled(true)
        }
    }

    private fun toggleTestMode() {
        val isTestMode = !AppPrefs.isTestMode()
        AppPrefs.setTestMode(isTestMode)
        binding.debug.visibility = if (isTestMode) View.VISIBLE else View.GONE

        if (isFeatureUnlocked()) {
            showToast("欢迎使用${getString(R.string.app_name)}")
        } else {
            showToast("欢迎使用")
        }

        post(TrialRefreshEvent)
    }
}
