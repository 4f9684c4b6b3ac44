/*
 * Drives a language picker: fills the layout with OcrHomeConfig.languageCodes, preselects the
 * current code, hides the picker on a choice and passes the chosen code on.
 */
package com.tools.app.common

import android.view.View
import androidx.core.view.isVisible
import com.zenvenia.scanner.pangu.ui.view.ChooseLanguageLayout

fun showView(container : View){
    container.isVisible = true
}

/**
 * 选择语言
 */
fun showLanguageChooseLayout(layout: ChooseLanguageLayout, isSrc: Boolean,lang: String, func:(String) -> Unit){
    if (isSrc){
        layout.setData(OcrHomeConfig.languageCodes, OcrHomeConfig.languageCodes.indexOf(lang))
        layout.setCallback { code ->
            layout.isVisible = false
            func(code)
        }
    }else{
        // The target list drops the first entry; a lang missing from the list gives index -1.
        val data = OcrHomeConfig.languageCodes.subList(1, OcrHomeConfig.languageCodes.size)
        layout.setData(data, data.indexOf(lang))
        layout.setCallback { code ->
            layout.isVisible = false
            func(code)
        }
    }
    layout.isVisible = true
}
