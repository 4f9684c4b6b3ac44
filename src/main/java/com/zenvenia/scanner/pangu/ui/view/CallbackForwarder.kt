/*
 * Adapts a plain (String) -> Unit lambda to LanguageAdapter's selection listener, passing each
 * selected language code straight through.
 */
package com.zenvenia.scanner.pangu.ui.view

import com.tools.app.ui.adapter.LanguageAdapter

internal class CallbackForwarder(private val func: (String) -> Unit) :
    LanguageAdapter.OnLanguageSelectedListener {
    override fun onLanguageSelected(lang: String) {
        func(lang)
    }
}
