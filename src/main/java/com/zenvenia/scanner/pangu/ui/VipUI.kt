/*
 * Shows a VIP screen whose four privilege rows get their text and top icon from shared helpers by
 * index, with a back button that closes it. The companion's start method stores an optional
 * callback in static state, puts the tag into the intent as "report_tag" and launches the
 * activity. onCreate reads that tag back, secures the window depending on the crash-report setting
 * and then fills in the views.
 */
package com.zenvenia.scanner.pangu.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import app.ui.binding2.ActivityVipBinding
import com.zenvenia.scanner.pangu.Application
import com.tools.app.base.BaseActivity
import com.tools.app.common.getVipIconRes
import com.tools.app.common.getVipPrivilegeText

class VipUI : BaseActivity() {

    private lateinit var mBinding: ActivityVipBinding

    private var reportTag: String = ""

    private fun initViews() {
        mBinding.back.setOnClickListener {
            finish()
        }

        mBinding.findAccount.setOnClickListener {

        }

        // The indices 0 to 3 select the privilege entries, and each view uses the same index for
        // its text and its icon.
        mBinding.vipPrivilege1.text = getVipPrivilegeText(0)
        mBinding.vipPrivilege2.text = getVipPrivilegeText(1)
        mBinding.vipPrivilege3.text = getVipPrivilegeText(2)
        mBinding.vipPrivilege4.text = getVipPrivilegeText(3)

        // The drawable goes in the top slot, so each icon sits above its label.
        mBinding.vipPrivilege1.setCompoundDrawablesWithIntrinsicBounds(0, getVipIconRes(0), 0, 0)
        mBinding.vipPrivilege2.setCompoundDrawablesWithIntrinsicBounds(0, getVipIconRes(1), 0, 0)
        mBinding.vipPrivilege3.setCompoundDrawablesWithIntrinsicBounds(0, getVipIconRes(2), 0, 0)
        mBinding.vipPrivilege4.setCompoundDrawablesWithIntrinsicBounds(0, getVipIconRes(3), 0, 0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVipBinding.inflate(layoutInflater)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and it is applied
        // only while crash reporting is disabled.
        if (!Application.instance.isCrashReportEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        window.navigationBarColor = Color.WHITE
        setContentView(mBinding.root)
        // If the extra is absent, the tag falls back to an empty string instead of null.
        reportTag = intent.getStringExtra("report_tag") ?: ""
        initViews()
    }

    companion object Launcher
    {
        // This is held in the companion, so it is shared across all instances and outlives any
        // single activity.
        private var reportCallback: (() -> Unit)? = null

        fun start(context: Context, tag: String, callback: (() -> Unit)?)
        {
            setCallback(callback)
            val intent = Intent(context, VipUI::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an Application or a Service.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("report_tag", tag)
            context.startActivity(intent)
        }

        fun setCallback(function: (() -> Unit)?)
        {
            reportCallback = function
        }
    }
}
