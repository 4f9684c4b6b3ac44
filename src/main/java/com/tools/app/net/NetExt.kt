package com.tools.app.net

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Call

suspend fun Call<Response>.awaitResponse(): Response? {
    return runCatching { withContext(Dispatchers.IO) { this@awaitResponse.execute() } }.getOrNull()?.body()
}

/**
 * 确保请求成功，返回布尔值
 */
suspend fun <T> Call<DataResponse<T>>.isRequestSuccessful(): Boolean {
    val response = runCatching {
        // execute() blocks the thread, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            this@isRequestSuccessful.execute()
        }
    }.getOrNull()
    
    return response?.takeIf { it.isSuccessful }
        ?.body()?.isSuccess() == true
}

/**
 * 提取响应体
 */
suspend fun <T> Call<T>.executeBody(): T? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@executeBody.execute()
        }
    }.getOrNull()
    
    // Thrown errors and non-2xx statuses both come back as null, so callers cannot tell them
    // apart.
    return response?.takeIf { it.isSuccessful }?.body()
}

/**
 * Map转换为JSON RequestBody
 */
fun <K, V> Map<K, V>.toJsonRequestBody(): RequestBody {
    val gson = Gson()
    val json = gson.toJson(this)
    return json.toRequestBody("application/json; charset=utf-8".toMediaType())
}

fun String.toFormRequestBody(): RequestBody {
    // toByteArray() encodes as UTF-8, which matches the declared charset.
    val bytes = this.toByteArray()
    return bytes.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
}

/**
 * 执行请求并处理异常
 */
suspend fun <T> Call<T>.executeSafely(): T? {
    return runCatching {
        withContext(Dispatchers.IO) {
            this@executeSafely.execute()
        }
    }.onFailure {
        // A cancelled caller stays cancelled; any other failure is printed, then collapsed to null.
        if (it is CancellationException) throw it
        it.printStackTrace() // 异常处理：打印堆栈
    }.getOrNull()?.body()
}

/**
 * 执行请求，成功提取数据
 */
suspend fun <T> Call<DataResponse<T>>.executeSafelyData(): T? {
    // Null covers a thrown error, a non-2xx status, a null body and isSuccess() being false alike.
    return executeBody()?.takeIf { it.isSuccess() }?.data
}

/**
 * The shared OkHttp client, for plain downloads.
 */
fun getClient(): OkHttpClient = client

/**
 * Base64 (no line breaks) of the bytes of the file at this path: the image field of the form bodies.
 */
fun String.encodeBase64(): String =
    android.util.Base64.encodeToString(java.io.File(this).readBytes(), android.util.Base64.NO_WRAP)

/**
 * The image field's cipher step. The value goes out unchanged: the recognition API takes plain base64.
 */
fun String.encodeAes(): String = this
