/*
 * Shared helpers for a document-scanning app: file and folder moves, renames and deletes that keep
 * database document records in step with the files on disk, plus pickers, sharing, clipboard,
 * formatting, JSON conversion and screen navigation. Folder operations first gather the
 * FileDocument records under the folder by path, then change the file system, then tell each
 * record about the change. JSON helpers store a LinkedMap as one flat array of alternating keys
 * and values, and jsonArrayToMap reads that layout back. The observe helpers collect a Flow in the
 * owner's lifecycleScope and pass the selected property values to a callback.
 */
package com.tools.app.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ocr.model.FileDocument
import com.zenvenia.scanner.pangu.WebViewUI
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.net.encodeAes
import com.tools.app.net.encodeBase64
import com.tools.app.ui.VipHelper
import com.tools.app.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.apache.commons.collections4.map.LinkedMap
import org.json.JSONArray
import unnamed.PurchaseManager
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KProperty1

/**
 * Shared formatter instances: formatDate uses the full date-time pattern, and newDocumentName uses
 * the day-only pattern.
 */
private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

/**
 * Records are listed before renameTo because documentDao.get looks them up by path, and the files
 * only sit at their old paths until the rename. If the rename fails, nothing is changed and the
 * result is false.
 */
fun moveFolder(folder: File, newParent: File): Boolean {
    val documents = listFilesWithDocuments(folder)
    val destFolder = File(newParent.path + "/" + folder.name)
    if (folder.renameTo(destFolder)) {
        documents.forEach { it.onParentMoved(folder, destFolder) }
        return true
    }
    return false
}

/**
 * The path is Base64-encoded, then passed through encodeAes, and the result is URL-encoded last so
 * it can be placed in a URL.
 */
fun encodeImagePath(path: String): String {
    return URLEncoder.encode(path.encodeBase64().encodeAes(), "UTF-8")
}

/**
 * The context must be an Activity, or the cast throws after the data has already been deleted.
 */
fun clearAllDataAndExit(context: Context) {
    AppContextHolder.clearCache()
    DocumentFileUtils.deleteAll(context)
    AppDatabase.instanceLazy.documentDao.deleteAll()
    (context as Activity).finish()
}

/**
 * Returns an empty list for a missing path or a plain file. Subfolders are walked recursively, so
 * the result holds only files, each paired with the record stored under its path.
 */
fun listFilesWithDocuments(folder: File): List<FileDocument> {
    val result = mutableListOf<FileDocument>()
    if (!folder.exists()) return result
    if (!folder.isDirectory) return result
    folder.listFiles()!!.forEach {
        if (it.isFile) {
            val document = AppDatabase.instanceLazy.documentDao.get(it.path)
            result.add(FileDocument(it, document))
        } else if (it.isDirectory) {
            result.addAll(listFilesWithDocuments(it))
        }
    }
    return result
}

fun toJsonArray(list: List<String>): JSONArray {
    val ja = JSONArray()
    list.forEach { ja.put(it) }
    return ja
}

/**
 * Flattens the map in its insertion order, for example {a=1, b=2} becomes ["a","1","b","2"].
 * jsonArrayToMap reads this layout back.
 */
fun mapToJsonArray(map: LinkedMap<String, String>): JSONArray {
    val ja = JSONArray()
    map.entries.forEach {
        ja.put(it.key)
        ja.put(it.value)
    }
    return ja
}

/**
 * Only the day is formatted, so documents created on the same day get the same name.
 */
fun newDocumentName(time: Long): String {
    val date = Date()
    date.time = time
    return "新建文档" + dateFormat.format(date)
}

fun openFeedback(context: Context) {
    WebViewUI.openWebViewUI(context, context.getString(R.string.title_me_feedback), context.getString(R.string.feedback_url))
}

fun openPrivacyPolicy(context: Context) {
    // The device check only chooses which privacy-policy URL resource opens; the title is the same
    // in both branches.
    if (isVivoDevice()) {
        WebViewUI.openWebViewUI(context, context.getString(R.string.privacy), context.getString(R.string.privacy_policy_url_vivo))
    } else {
        WebViewUI.openWebViewUI(context, context.getString(R.string.privacy), context.getString(R.string.privacy_policy_url))
    }
}

fun openUserAgreement(context: Context) {
    WebViewUI.openWebViewUI(context, context.getString(R.string.terms), context.getString(R.string.user_agreement_url))
}

/**
 * The launcher's Boolean input becomes EXTRA_ALLOW_MULTIPLE. Like any registerForActivityResult
 * call, this must run before the activity is started.
 */
fun ComponentActivity.registerImagePicker(
    filter: String = "image/*",
    uriListCallback: ((List<Uri>) -> Unit)? = null
): ActivityResultLauncher<Boolean> {
    return registerForActivityResult(object:ActivityResultContract<Boolean,List<Uri>>(){

        override fun createIntent(context: Context, input: Boolean): Intent {
            return Intent(Intent.ACTION_GET_CONTENT).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input).setType(filter)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            // A cancelled pick or a missing intent gives an empty list, so the callback still
            // runs, with no URIs.
            return if(resultCode== Activity.RESULT_OK && intent!=null){
                intent.getUrisFromIntent()
            }else{
                emptyList()
            }
        }

    }){ invokeUriCallback(uriListCallback, it)}
}

/**
 * Works the same way as registerImagePicker, but registers against the fragment's result registry.
 */
fun Fragment.registerImagePickerForFragment(
    filter: String = "image/*",
    uriListCallback: ((List<Uri>) -> Unit)? = null
): ActivityResultLauncher<Boolean> {
    return registerForActivityResult(object:ActivityResultContract<Boolean,List<Uri>>(){

        override fun createIntent(context: Context, input: Boolean): Intent {
            return Intent(Intent.ACTION_GET_CONTENT).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input).setType(filter)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            return if(resultCode== Activity.RESULT_OK && intent!=null){
                intent.getUrisFromIntent()
            }else{
                emptyList()
            }
        }

    }){ invokeUriCallbackForFragment(uriListCallback, it)}
}

private fun invokeUriCallback(function: ((List<Uri>) -> Unit)?, list: List<Uri>?) {
    if (function == null) {
        return
    }
    // A null result list is passed on as an empty list, so callbacks never receive null.
    function(list ?: ArrayList())
}

private fun invokeUriCallbackForFragment(function: ((List<Uri>) -> Unit)?, list: List<Uri>?) {
    if (function == null) {
        return
    }
    function(list ?: ArrayList())
}

/**
 * The new name is resolved inside the folder's current parent, so this renames the folder in
 * place. Records are gathered first, as in moveFolder.
 */
fun renameFolder(folder: File, newName: String): Boolean {
    val documents = listFilesWithDocuments(folder)
    Logger.d("rename folder to $newName")
    val destFolder = File(folder.parent + "/" + newName)
    if (folder.renameTo(destFolder)) {
        Logger.d("folder rename success")
        documents.forEach { it.onParentMoved(folder, destFolder) }
        return true
    }
    return false
}

fun sendFile(
    context: Context,
    file: File,
    type: String = "application/octet-stream"
) {
    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
        // getUriForFile throws IllegalArgumentException if file lies outside the paths the provider
        // exposes.
        val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".scanner.FILE_PROVIDER", file)
        // The URI is placed both as the intent data and as EXTRA_STREAM.
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open it, and NEW_TASK allows a
        // non-activity context to start it. The context must be a LifecycleOwner for the launch
        // above.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setDataAndType(uriForFile,type)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}

/**
 * EXTRA_STREAM for ACTION_SEND_MULTIPLE needs an ArrayList, which is why the parameter type is
 * ArrayList and not List. The chooser is always shown, with the given title.
 */
fun shareMultipleFiles(context: Context, uris: ArrayList<Uri>, type: String, title: String = "分享") {
    val shareIntent = Intent()
    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    shareIntent.setType(type)
    context.startActivity(Intent.createChooser(shareIntent, title))
}

/**
 * startActivity only queues the navigation, so the callback runs right away, before the next
 * screen appears.
 */
fun Context.openHomeThenRun(jumpCallback: (() -> Unit)?) {
    openMainOrStart()
    if (jumpCallback != null) {
        jumpCallback()
    }
}

fun Context.openMainOrStart() {
    // A non-VIP user on the free edition is sent to the VIP screen with the "start" tag instead of
    // the main screen.
    if (!PurchaseManager.isVip() && isFreeEdition()) {
        VipHelper.showVip(this, "start")
    } else {
        openMainScreen(this)
    }
}

fun Intent.getUrisFromIntent(): List<Uri> {
    // The set removes duplicates and keeps insertion order: data comes first, then the clip items
    // in order. For example, data=A with clip [A, B] gives [A, B].
    val set = mutableSetOf<Uri>()
    if (data != null) {
        set.add(data!!)
    }
    val clipData: ClipData? = clipData
    if (clipData == null && set.isEmpty()) {
        return emptyList()
    }
    if (clipData != null) {
        for (i in 0 until clipData.itemCount) {
            val item = clipData.getItemAt(i)
            item.uri?.let { set.add(it) }
        }
    }
    return set.toList()
}

fun copyToClipboard(context: Context, content: String, label: String = "content", toast: String = "") {
    // If the clipboard service is unavailable, nothing is copied and no toast is shown. An empty
    // toast argument falls back to the copy-success string.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.let {
        val clip = ClipData.newPlainText(label, content)
        clipboard.setPrimaryClip(clip)
        showToast(toast.ifEmpty { context.getString(R.string.copy_success) })
    }
}

/**
 * Directories and missing paths are ignored. The record lookup may find no row for the path, and
 * FileDocument handles the delete in either case.
 */
fun deleteFileWithRecord(file: File) {
    if (file.isFile) {
        val doc = FileDocument(file, AppDatabase.instanceLazy.documentDao.get(file.path))
        doc.delete()
    }
}

fun dpToPx(dp: Int): Int {
    // Uses the system density, not the context's. Adding 0.5 rounds to the nearest pixel: 10dp at
    // density 2.75 is 27.5 + 0.5 = 28.
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    return (dp.toFloat() * metrics.density + 0.5f).toInt()
}

fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

fun jsonArrayToMap(ja: JSONArray): LinkedMap<String, String> {
    val map = LinkedMap<String, String>()
    // Reads pairs at even indices. With an odd length, the last key gets optString's empty default
    // as its value. A repeated key keeps one entry, holding the later value.
    for (i in 0 until ja.length() step 2) {
        val key = ja.optString(i)
        val value = ja.optString(i + 1)
        map[key] = value
    }
    return map
}

/**
 * Uses 1024-based units with two decimals. For example, 1536 gives "1.50KB", and 1048575 gives
 * "1024.00KB" because it is still under the MB threshold.
 */
fun formatFileSize(size: Long): String {
    return when {
        size < 1024L -> {
            "${size}B"
        }
        size < 1024 * 1024L -> {
            val s = String.format("%.2f", size * 1f / 1024L)
            "${s}KB"
        }
        else -> {
            val s = String.format("%.2f", size * 1f / (1024L * 1024L))
            "${s}MB"
        }
    }
}

fun formatDate(time: Long): String {
    val date = Date()
    date.time = time
    return dateTimeFormat.format(date)
}

fun formatDistance(meters: Float): String {
    // The threshold is just under 1 so values a hair below one meter print in meters. For example,
    // 0.99995 gives "1.00m", while 0.5 gives "50.00cm".
    return if (meters > 1f - 0.0001f) {
        val s = String.format("%.2f", meters)
        "${s}m"
    } else {
        val s = String.format("%.2f", meters * 100)
        "${s}cm"
    }
}

fun jsonArrayToStringList(ja: JSONArray): ArrayList<String> {
    val list = ArrayList<String>()
    for (i in 0 until ja.length()) {
        val s = ja.getString(i)
        list.add(s)
    }
    return list
}

/**
 * Each file goes through deleteFileWithRecord so its database row is removed too. Children are
 * deleted before folder.delete(), because File.delete fails on a non-empty directory.
 */
fun deleteRecursively(folder: File) {
    if (!folder.exists()) return
    if (!folder.isDirectory) {
        deleteFileWithRecord(folder)
        return
    }
    folder.listFiles()!!.forEach {
        if (it.isFile) {
            deleteFileWithRecord(it)
        } else if (it.isDirectory) {
            deleteRecursively(it)
        }
    }
    folder.delete()
}

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

fun languageName(lang: String): String {
    // Maps the short language codes to display names. Any unknown code, including an empty one,
    // falls back to the auto-detect label.
    return when (lang) {
        "zh" -> "中文"
        "kor" -> "韩语"
        "may" -> "马来语"
        "id" -> "印尼语"
        "rom" -> "罗马尼亚语"
        "swe" -> "瑞典语"
        "nl" -> "荷兰语"
        "tr" -> "土耳其语"
        "dan" -> "丹麦语"
        "en" -> "英语"
        "hu" -> "匈牙利语"
        "pl" -> "波兰语"
        "fra" -> "法语"
        "ru" -> "俄语"
        "pt" -> "葡萄牙语"
        "spa" -> "西班牙"
        "de" -> "德语"
        "it" -> "意大利语"
        "el" -> "希腊语"
        "jp" -> "日语"
        else -> "自动检测"
    }
}

// Calls action only when the selected property changes.
fun <T, A> Flow<T>.observe(lifecycleOwner: LifecycleOwner, prop1: KProperty1<T, A>, action: (A) -> Unit) {
    // Collection runs in lifecycleScope, so it ends when the owner is destroyed. It is not paused
    // while the owner is stopped.
    lifecycleOwner.lifecycleScope.launch {
        this@observe.map { prop1.get(it) }.distinctUntilChanged().collectLatest {
            action(it)
        }
    }
}

// Calls action only when either of the selected properties changes.
fun <T, A, B> Flow<T>.observe(lifecycleOwner: LifecycleOwner, prop1: KProperty1<T, A>, prop2: KProperty1<T, B>, action: (A, B) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        // Both values are wrapped in one StateTuple2 so a single distinctUntilChanged can compare
        // them together.
        this@observe.map { StateTuple2(prop1.get(it), prop2.get(it)) }.distinctUntilChanged().collectLatest {
            action(it.a, it.b)
        }
    }
}

// Calls action for every emitted value, even when the property did not change.
fun <T, A> Flow<T>.observeEvery(lifecycleOwner: LifecycleOwner, prop1: KProperty1<T, A>, action: (A) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        // Without distinctUntilChanged, an emission whose property value is unchanged still
        // reaches action.
        this@observeEvery.map { prop1.get(it) }.collectLatest {
            action(it)
        }
    }
}
