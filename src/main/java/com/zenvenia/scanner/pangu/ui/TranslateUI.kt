/*
 * Screen that shows a passed-in text and its machine translation, with language pickers and copy
 * buttons. The text arrives through the "text" extra set by Launcher.launch. onCreate shows it and
 * calls startTranslating, which sends it with the pickers' source and target codes to the
 * translate call and fills the translation view. After each request the language callback and copy
 * buttons are installed, and any language change calls startTranslating again.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.ActivityTranslateBinding
import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.copyToClipboard
import com.tools.app.common.showLanguageChooseLayout
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toJsonRequestBody
import kotlinx.coroutines.launch

class TranslateUI : BaseActivity() {
    private val binding by lazy {
        ActivityTranslateBinding.inflate(layoutInflater)
    }
    private var sourceText = ""

    companion object Launcher {
        fun launch(context: Context, text: String) {
            val intent = Intent(context, TranslateUI::class.java)
            intent.putExtra("text", text)
            context.startActivity(intent)
        }
    }

    override fun getStatusBarColor() = R.color.home_page_bg_color

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra becomes the string "null" through toString, and that string is what is
        // shown and translated.
        sourceText = intent.getStringExtra("text").toString()
        binding.textOriginal.text = sourceText

        binding.textOriginal.movementMethod = ScrollingMovementMethod.getInstance()
        // Returning false leaves the long press unconsumed, so the view's own long-press handling
        // still runs once selection is enabled.
        binding.textOriginal.setOnLongClickListener {
            binding.textOriginal.setTextIsSelectable(true)
            false
        }

        binding.textTranslation.movementMethod = ScrollingMovementMethod.getInstance()
        binding.textTranslation.setOnLongClickListener {
            binding.textTranslation.setTextIsSelectable(true)
            false
        }
        startTranslating()
    }

    private fun setupLanguageListener() {
        binding.topBar.enableTranslate(false) // 禁止翻译
        binding.changeLang.setCallback(object : ChangeLanguageView.LanguageChangeListener {
            override fun onLanguageSelectRequested(isFromLanguage: Boolean, languageCode: String) {
                // The chooser works as a toggle: a request while it is open only hides it.
                if (binding.chooseLang.isVisible) {
                    binding.chooseLang.visibility = View.GONE
                    return
                }

                showLanguageChooseLayout(
                    binding.chooseLang,
                    isFromLanguage,
                    languageCode
                ) { language ->
                    if (language.isNotEmpty()) {
                        if (isFromLanguage) {
                            binding.changeLang.setSrcLanguage(language)
                            startTranslating()
                        }
                        else {
                            binding.changeLang.setDstLanguage(language)
                            startTranslating()
                        }
                    }
                }
            }

            override fun onLanguagesChanged(sourceLanguage: String, targetLanguage: String) {
                startTranslating()
            }
        })
    }

    private fun startTranslating() {
        showLoading()
        lifecycleScope.launch {
            val data = mapOf(
                "from" to binding.changeLang.srcLang,
                "to" to binding.changeLang.dstLang,
                "q" to sourceText,
            )

            val api = BaiduOcrService.client
            val call = api.translate(data.toJsonRequestBody())

            // A null result leaves the previous translation in place. Otherwise each segment's
            // dstText is followed by a newline, so segments "a" and "b" show as "a", newline, "b",
            // newline.
            call.requestBaidu()?.let { result ->
                val sb = StringBuilder()
                result.transResult?.forEach {
                    sb.append(it.dstText).append("\n")
                }
                binding.textTranslation.text = sb.toString()
            }
            // Loading is hidden whether or not a result came back. The listeners are only
            // installed after the first request ends, so languages cannot be changed before then.
            hideLoading()
            setupLanguageListener()

            binding.copyTranslation.setOnClickListener {
                copyToClipboard(this@TranslateUI, binding.textTranslation.text.toString())
            }

            binding.copyOriginal.setOnClickListener {
                copyToClipboard(this@TranslateUI, binding.textOriginal.text.toString())
            }
        }
    }
}
