/*
 * Shows the title and URL passed in its intent, using a WebView built in code and added to the
 * layout's container with JavaScript and DOM storage turned on. A progress bar tracks loading, and
 * back steps through page history before it closes the screen. openWebViewUI builds the intent and
 * starts the screen.
 */
package com.zenvenia.scanner.pangu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.WebActivityBinding
import com.tools.app.base.BaseActivity

/**
 * A page of the web (agreement, privacy policy, feedback) under a title bar with a back button.
 */
class WebViewUI : BaseActivity() {
    /**
     * Lazy, so layoutInflater is first read when onCreate sets the content view.
     */
    private val binding by lazy { WebActivityBinding.inflate(layoutInflater) }
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing title extra leaves the title empty.
        binding.title.text = intent.getStringExtra(EXTRA_TITLE)
        binding.backButton.setOnClickListener { onBackPressed() }
        webView = WebView(this)
        binding.container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting any WebViewClient keeps link navigation inside this view instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.webProgress.progress = newProgress
                // Shown while loading is below 100 and hidden at 100; at 40 it shows.
                binding.webProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        // Goes back a page while there is one, and closes the activity only from the first page.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Detaches the view before destroying it, and both happen before super.onDestroy.
        binding.container.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        fun openWebViewUI(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewUI::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
            // A context that is not an Activity, such as the application, has no task to start
            // into, so NEW_TASK is needed there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
