/*
 * Extension functions that run a Retrofit call's blocking execute() on Dispatchers.IO and turn the
 * outcome into a nullable value. Each one catches any thrown exception and yields null, and most
 * also return null for a non-2xx status. Most then check the body's own success flag before
 * unwrapping its payload, so callers can treat a null result as "nothing usable" without telling
 * these failure cases apart.
 */
package com.tools.app.net

import app.ocr.model.CodeRecognition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

suspend fun <T> retrofit2.Call<ResultsResponse<T>>.requestBaiduOffice(): T? {
    // Any exception from execute() is absorbed here and becomes null, including the
    // IllegalStateException Retrofit throws when the same Call has already been executed, so each
    // Call object yields a real result only once.
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestBaiduOffice.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        val resultsResponse = response.body()
        if (resultsResponse == null || !resultsResponse.isSuccess()) {
            null
        } else {
            resultsResponse.results
        }
    } else {
        null
    }
}

suspend fun <T> retrofit2.Call<TimedResult<T>>.requestCountResult(): T? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestCountResult.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        // takeIf turns a body that fails isOk() into null, so result is read only from bodies
        // reporting OK.
        val body = response.body()?.takeIf { it.isOk() }
        body?.result
    } else {
        null
    }
}

suspend fun <T> retrofit2.Call<WordsResult<T>>.requestBaiduWords(): WordsResult<T>? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestBaiduWords.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        val wordsResult = response.body()
        if (wordsResult == null || !wordsResult.isSuccess()) {
            null
        } else {
            // The whole wrapper is returned rather than one unwrapped field, so callers can still
            // read its other fields.
            wordsResult
        }
    } else {
        null
    }
}

suspend fun retrofit2.Call<CodeRecognition>.requestQRCode(): CodeRecognition? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestQRCode.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        val recognition = response.body()
        // A resultNum of zero or below is treated as "no code found", the same as a missing body.
        if (recognition == null || recognition.resultNum <= 0) null else recognition
    } else {
        null
    }
}

suspend fun retrofit2.Call<ExcelResult>.requestBaiduTable(): ExcelResult? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestBaiduTable.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        // No body-level success check is made here: any 2xx body is returned as is, and it can
        // still be null.
        response.body()
    } else {
        null
    }
}

suspend fun <T> retrofit2.Call<ImageResult<T>>.requestImgProcessBaidu(): T? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestImgProcessBaidu.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        val imageResult = response.body()?.takeIf { it.isSuccess() }
        imageResult?.imageProcessed
    } else {
        null
    }
}

suspend fun <T> retrofit2.Call<ApiResult<T>>.requestBaidu(): T? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestBaidu.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        val apiResult = response.body()?.takeIf { it.isSuccess() }
        apiResult?.result
    } else {
        null
    }
}

suspend fun <T> retrofit2.Call<DataResponse<T>>.requestBaiduTrans(): T? {
    val response = runCatching {
        withContext(Dispatchers.IO) {
            this@requestBaiduTrans.execute()
        }
    }.getOrNull()
    return if (response != null && response.isSuccessful) {
        val dataResult = response.body()?.takeIf { it.isSuccess() }
        dataResult?.data
    } else {
        null
    }
}

/**
 * Unlike the helpers above, this one skips the isSuccessful check and returns the raw Response for
 * any HTTP status. It gives null only when execute() throws, after printing the stack trace.
 */
suspend fun <T> Call<T>.requestResult(): Response<T>? = runCatching {
    withContext(Dispatchers.IO) {
        execute()
    }
}.onFailure {
    it.printStackTrace()
}.getOrNull()
