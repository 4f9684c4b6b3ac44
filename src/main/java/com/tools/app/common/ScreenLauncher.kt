/*
 * Gathers entry points to the app's screens. Context extensions pass their arguments, including
 * the default language codes "auto" and "zh", straight to each screen's start or launch call.
 * createTabFragment maps a tab index to a fresh fragment, and two flags return constants.
 */
package com.tools.app.common

import android.content.Context
import com.zenvenia.scanner.pangu.ui.CaptureResultUI
import com.zenvenia.scanner.pangu.ui.GeneralResultUI
import com.zenvenia.scanner.pangu.ui.MainUI
import com.zenvenia.scanner.pangu.ui.PicTranslateResultUI
import com.zenvenia.scanner.pangu.ui.ScanCountResultUI
import com.zenvenia.scanner.pangu.ui.ScanEditUI
import com.zenvenia.scanner.pangu.ui.TranslateUI
import com.tools.app.base.BaseFragment
import com.tools.app.db.Document
import com.tools.app.ui.AllFragment
import com.tools.app.ui.DocumentFragment
import com.tools.app.ui.HomeFragment
import com.tools.app.ui.MeFragment

fun Context.openScanEditor(uri: ArrayList<String>, type: Int) {
    ScanEditUI.start(this, uri,type)
}

/**
 * Whether the camera and AR screens offer their guides; always false.
 */
fun isGuideEnabled() = false

fun Context.openTranslateUi(text:String) {
    TranslateUI
        .launch(this, text)
}

fun Context.openScanCountResult(doc: Document) {
    ScanCountResultUI
        .start(this, doc)
}

fun Context.openCaptureResult(
    uri: ArrayList<String>,
    type: String,
    fromResultPage: Boolean = false,
    src: String = "auto",
    dst: String = "zh",
) {
    CaptureResultUI
        .start(this, uri, type, fromResultPage, src, dst)
}

fun Context.openGeneralResult(doc: Document, fromPage: Boolean = false) {
    GeneralResultUI.start(this, doc, fromPage)
}

fun isDefaultEnabled() = true

fun Context.openPicTranslateResult(doc: Document, from: String = "auto", to: String = "zh") {
    PicTranslateResultUI.start(this, doc, from, to)
}

/**
 * Indices 0 to 3 give the home, document, all and me fragments, in that order. Any other index
 * throws IllegalArgumentException with no message. A new instance is returned on every call.
 */
fun createTabFragment(index: Int): BaseFragment {
    return when (index) {
        0 -> HomeFragment()
        1 -> DocumentFragment()
        2 -> AllFragment()
        3 -> MeFragment()
        else -> throw IllegalArgumentException()
    }
}

fun Context.openMainScreen(tab: String? = null) {
    MainUI.start(this, tab)
}

/**
 * The same, for callers that pass the context first (the result screens and openMainOrStart).
 */
@JvmName("openMainScreenFrom")
fun openMainScreen(context: Context, tab: String? = null) {
    // The JvmName is needed because the extension above compiles to a static method with this same
    // signature.
    context.openMainScreen(tab)
}
