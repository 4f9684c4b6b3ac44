/*
 * Launch screen that gates entry behind a two-step privacy prompt, then hands off to the guide or
 * home screen. When AppContextHolder.privacyAgreed is unset, agreeing stores it and installs the
 * crash handler. Both paths then wait one second and call leaveSplash, which starts the next
 * screen and finishes this activity.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dialog2.PrivacyStepOneDialog
import dialog.PrivacyStepTwoDialog
import app.ui.binding2.ActivitySplashBinding
import com.zenvenia.scanner.pangu.Application
import com.tools.app.base.AppContextHolder
import com.tools.app.base.BaseActivity
import com.tools.app.common.openHomeThenRun
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashUI : BaseActivity() {
    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    private var progressJob: Job? = null

    override fun isFullScreen() = true

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit animation whenever the splash closes.
        overridePendingTransition(0, 0)
    }

    /**
     * Empty body: back presses are ignored while the splash is up.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is not the root of its task, it closes before setting content or
        // showing any prompt.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(binding.root)
        checkPrivacyThenStart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // When set, the next pause defers leaving the splash until the page is resumed
    private var pausedForPrompt = false
    private var resumeNextPage = false
    override fun onPause() {
        super.onPause()
        if (pausedForPrompt) {
            resumeNextPage = true
            pausedForPrompt = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the hand-off, so one pause causes only one leaveSplash.
        if (resumeNextPage) {
            leaveSplash()
            resumeNextPage = false
        }
    }

    private fun checkPrivacyThenStart() {
        if (!AppContextHolder.privacyAgreed) {
            showPrivacyStep1 {
                AppContextHolder.privacyAgreed = true
                Application.instance.installCrashHandler()
                proceedToMain()
            }
        } else proceedToMain()
    }

    /**
     * 离开启动页
     */
    private fun leaveSplash() {
        openNextPage()
    }

    // 打开下一页
    private fun openNextPage() {
        // The guide shows until it has been finished once (GuideUI stores "guide"), then home.
        if (AppContextHolder.getInt("guide") == 0) {
            startActivity(Intent(this, GuideUI::class.java))
            finish()
        } else openHomeThenRun { finish() }
    }

    private fun proceedToMain() {
        startProgress()
    }

    private fun showPrivacyStep1(next: java.lang.Runnable) {
        // Declining step one opens step two, and agreeing there shows step one again with the same
        // next. The loop ends only by agreeing at step one or by declining at step two, which
        // finishes the activity.
        PrivacyStepOneDialog(this) { agreed ->
            if (agreed) next.run()
            else showPrivacyStep2 {
                showPrivacyStep1(next)
            }
        }.show()
    }

    private fun showPrivacyStep2(next: java.lang.Runnable) {
        PrivacyStepTwoDialog(this) { agreed ->
            if (agreed) next.run()
            else finish()
        }.show()
    }

    private fun startProgress() {
        // The job runs in lifecycleScope, so if the activity is destroyed within the 1000 ms it is
        // cancelled and leaveSplash never runs.
        progressJob = lifecycleScope.launch {
            delay(1000)
            leaveSplash()
        }
    }
}
