/*
 * Base activity that styles the status bar in onCreate from three overridable hooks, and shares
 * one lazily built loading dialog between showLoading and hideLoading.
 */
package com.tools.app.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.dialog.LoadingDialog

/**
 * Description: Activity 基类
 */
open class BaseActivity : AppCompatActivity() {

    private val mLoadingDialog by lazy { LoadingDialog(this) }

    /**
     * A color resource id, resolved with ContextCompat only when isFullScreen returns false.
     */
    open fun getStatusBarColor(): Int = R.color.white

    open fun shouldUseLightStatusBar(): Boolean = true

    open fun isFullScreen(): Boolean = false

    /**
     * Sets or clears only the light-status-bar bit, keeping every other systemUiVisibility flag.
     */
    protected fun setLightStatusBar(light: Boolean) {
        val decor = window.decorView
        if (light) {
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    protected fun setTransparentStatusBar() {
        val decor = window.decorView
        decor.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            setTransparentStatusBar()
        } else {
            window.statusBarColor = ContextCompat.getColor(this, getStatusBarColor())
        }
        // This must follow the branch above, because setTransparentStatusBar replaces the whole
        // flag set and drops the light bit.
        setLightStatusBar(shouldUseLightStatusBar())
    }

    fun showLoading(loadingText: String? = null) {
        // Dismisses first, so a repeated call shows the same dialog again with the new text.
        hideLoading()
        mLoadingDialog.setMessage(loadingText)
        mLoadingDialog.show()
    }

    override fun onDestroy() {
        DialogManager.autoDismiss(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so any entry that super wrote under this key is removed from the saved
        // bundle.
        outState.remove("android:support:fragments")
    }

    fun hideLoading() {
        mLoadingDialog.dismiss()
    }
}
