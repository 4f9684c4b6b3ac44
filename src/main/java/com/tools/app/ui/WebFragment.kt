/*
 * Hosts a WebView, built in code, that shows a URL, mostly an online-preview address that
 * previewOnline builds, and wires up its page, chrome and download callbacks. A page's file-upload
 * request starts in onShowFileChooser, which saves the page's callback and picks image or any-file
 * mode. It then goes through a storage permission request to a picker launched with request code
 * 257. It comes back through onActivityResult, which hands the chosen URIs to the saved callback
 * and clears it. Downloads with http(s) addresses are saved to a temporary .html file. The WebView
 * is made in onViewCreated, follows the fragment's pause and resume, and is destroyed in
 * onDestroy.
 */
package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.ui.binding2.WebFragmentBinding

import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.DocumentFileUtils
import com.tools.app.net.stubUrl
import com.tools.app.utils.Logger

import java.io.File
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebFragment : BaseFragment() {

    /**
     * Inflated on first use with the fragment's layoutInflater, and every binding access,
     * including those from the WebView callbacks, goes to this one instance.
     */
    private val binding: WebFragmentBinding by lazy { WebFragmentBinding.inflate(layoutInflater) }

    private var webView: WebView? = null

    /**
     * The page's pending upload callback, set in onShowFileChooser; it is answered once with the
     * chosen URIs or null and then cleared, so a later chooser starts fresh.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Address loaded by initWebView; it stays empty until previewOnline sets it, which lets
     * previewOnline run before the WebView exists.
     */
    private var url = ""
    private val pageHeaders = mutableMapOf<String, String>()

    private inner class WebPageClient: WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.startsWith("jsbridge://")) {

                return true
            }
            view.loadUrl(request.url.toString())
            return true
        }

        // Older form of the same hook, taking the URL as a string; it applies the same rule.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("jsbridge://")) {


                return true
            }
            view.loadUrl(url)

            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The progress bar is shown at each page start and hidden at onPageFinished or once
            // progress reaches 90, whichever comes first.
            binding.webProgress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.webProgress.visibility = View.INVISIBLE
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error)
        }
    }

    private fun openFileChooser() {
        // imageOnly comes from the page's first accept type; both branches use request code 257,
        // which onActivityResult matches.
        if (imageOnly)
            launchImagePicker()
        else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, 257)
        }
    }

    private var imageOnly = true

    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, result: Intent) {

        // Only the chooser's request code is handled, and only while a page is waiting for files.
        if (requestCode != 257) return
        if (filePathCallback == null) return
        var results: Array<Uri>? = null

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            val data = result.dataString
            val clipData = result.clipData
            // A multi-select fills results from the clip data, but if a single dataString is also
            // present it replaces that list with one URI; with any result code other than
            // RESULT_OK, results stays null, which tells the page nothing was chosen.
            if (clipData != null) {
                results = Array(clipData.itemCount) { i ->
                    clipData.getItemAt(i).uri
                }
            }
            if (data != null) {
                results = arrayOf(Uri.parse(data))
            }
        }
        // Answering and then clearing the callback keeps the page from waiting forever and keeps
        // an old callback from being reused.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    private fun launchImagePicker() {
        val i = Intent(Intent.ACTION_PICK)
        i.type = "image/*"
        startActivityForResult(i, 257)
    }

    private fun requestStoragePermissions() {
        val list = arrayListOf<String>()
        // Both storage permissions are requested together when either one is missing; when both
        // are already granted, the chooser opens at once.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED|| ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (list.isNotEmpty()) {
            // Asked through the fragment, so its onRequestPermissionsResult opens the chooser.
            requestPermissions(list.toTypedArray(), 100)
        } else {
            openFileChooser()
        }
    }

    private inner class FileChooserChromeClient : WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.webProgress.progress = newProgress
            if (newProgress >= 90)
                binding.webProgress.visibility = View.INVISIBLE
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            val type = (fileChooserParams?.acceptTypes)?.get(0)
            Logger.i("上传的类型" + type)
            this@WebFragment.filePathCallback  = filePathCallback

            imageOnly = fileChooserParams?.acceptTypes?.get(0) == "image/*"
            requestStoragePermissions()
            // Returning true claims the request, so filePathCallback must later be answered, which
            // onActivityResult does.
            return true
        }
    }

    private val downloadListener = DownloadListener {
            url, userAgent, contentDisposition, mimetype, contentLength ->
                                  //         下载地址               客户端代理信息         文件名和扩展名             文件类型        文件字节大小
        Logger.d("DownloadListener:" + url + ", contentLength:" + contentLength + ", mimetype:" + mimetype + ",userAgent:" + userAgent +",contentDisposition:" + contentDisposition)
        // Only addresses beginning with http, which covers https, are downloaded; others, such as
        // data: or blob:, are skipped.
        if(!url.startsWith("http")){
            return@DownloadListener
        }
        // 步骤1：创建一个下载请求
        val filePath = DocumentFileUtils.getTempFilePathWithExt(requireContext(), "html")
        DocumentFileUtils.downloadFileWithListener(url, File(filePath), HtmlDownloadCallback())

    }


    /**
     * The WebView is built in code and fills the container. File and
     * content access are off, mixed content is blocked, and the cache is skipped, so each load
     * comes from the network.
     */
    private fun initWebView() {
        // The binding outlives the fragment's view, so a view made again keeps its WebView.
        if (webView != null) return
        // Built once; onDestroy sets webView back to null, so a later call would build a new one.
        webView = WebView(requireContext())
        binding.container.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webView?.settings?.run {
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(true)
            setDisplayZoomControls(false)
            builtInZoomControls = true
            setUseWideViewPort(true)
            // New-window links and window.open load in this WebView.
            setSupportMultipleWindows(false)
            domStorageEnabled = true
            setAllowFileAccess(false)
            setAllowContentAccess(false)
            setDatabaseEnabled(true)
            databasePath = requireContext().filesDir.absolutePath + "/databases"
            saveFormData = true
            savePassword = true
            setGeolocationEnabled(true)
            setGeolocationDatabasePath(requireContext().filesDir.absolutePath + File.separator + "location")
            pluginState = WebSettings.PluginState.ON_DEMAND
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView?.webViewClient = WebPageClient()
        webView?.webChromeClient = FileChooserChromeClient()
        webView?.setDownloadListener(downloadListener)
        // Loads whatever url holds at this moment; if previewOnline ran earlier, that is the
        // preview address.
        webView?.loadUrl(url)
        Logger.d("load url : $url")
    }

    /**
     * Sends the target address Base64-encoded, on one line and URL-encoded, as the url query
     * parameter of the preview service; "abc" becomes "YWJj".
     */
    fun previewOnline(url: String) {
        this.url = url.toByteArray().let {
            stubUrl("https://files.example/onlinePreview?url=") +
                    URLEncoder.encode(Base64.encodeToString(it,
                        Base64.NO_WRAP), "UTF-8")
        }
        // Loads on the main thread through the fragment's lifecycle scope; if the WebView is not
        // built yet, nothing loads here and initWebView picks up the stored url later.
        lifecycleScope.launch(Dispatchers.Main) {
            Logger.d(this@WebFragment.url)
            webView?.loadUrl(this@WebFragment.url)
        }
    }

    private fun loadHtml(html: String) {
        lifecycleScope.launch {
            // The HTML string is handed over as data with no base URL.
            webView?.loadData(html, "text/html", "utf-8")
        }
    }

    fun showLoading() {
        // Acts only when the host is a BaseActivity; otherwise the call does nothing.
        if (hostActivity is BaseActivity) {
            lifecycleScope.launch(Dispatchers.Main) {
                (hostActivity as BaseActivity).showLoading("")
            }
        }
    }

    fun hideLoading() {
        if (hostActivity is BaseActivity) {
            lifecycleScope.launch(Dispatchers.Main) {
                (hostActivity as BaseActivity).hideLoading()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent, as from a cancelled picker, still answers the page with null so its
        // upload request finishes.
        if (requestCode == 257) {
            if (filePathCallback == null) return
            if (data != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            } else {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        // The WebView is destroyed before its container is emptied, and clearing the field lets
        // initWebView build a fresh one if it is called again.
        webView?.destroy()
        webView = null
        binding.container.removeAllViews()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded so the WebView suspends its extra processing while the
        // fragment is in the background.
        webView?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The chooser opens whatever grantResults holds, so denying storage access still shows the
        // picker.
        if (requestCode == 100) {
            openFileChooser()
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation; the null check in initWebView keeps this to one WebView.
        initWebView()
    }
}
