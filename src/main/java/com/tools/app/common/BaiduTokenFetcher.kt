/*
 * Gets an access token from Baidu's OAuth endpoint through the client-credentials grant. The id
 * and secret come from string resources and pass through AesDecryptor with a 16-character key
 * prefix. They then travel as query parameters on a POST with an empty body, and any failure
 * returns an empty string.
 */
package com.tools.app.common

import androidx.annotation.WorkerThread
import app.interceptor.LoggingInterceptor
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tools.app.appContext
import com.tools.app.R
import com.tools.app.net.stubUrl
import com.tools.app.utils.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object BaiduTokenFetcher {
    /**
     * Resources load when the object is first accessed, so appContext must be ready by then.
     */
    private val decryptionKey = appContext.getString(R.string.bdi)
    private val clientId = appContext.getString(R.string.bdk)
    private val clientSecret = appContext.getString(R.string.bds)

    // Exchanges the encrypted client credentials for an access token; returns "" on any failure.
    @WorkerThread
    fun fetchAccessToken(): String {
        Logger.log("getBaiduAccessToken")
        val url = stubUrl("https://aip.baidubce.com/oauth/2.0/token") +
                "?grant_type=client_credentials" +
                "&client_id=" + AesDecryptor.decrypt(clientId, decryptionKey.take(16)) +
                "&client_secret=" + AesDecryptor.decrypt(clientSecret, decryptionKey.take(16))
        val request = Request.Builder().url(url)
            .post("".toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()

        return try {
            val response = OkHttpClient.Builder().retryOnConnectionFailure(true).addInterceptor(LoggingInterceptor()).build().newCall(request).execute()
            Logger.logValues(response.body)
            // use closes the response, and a failed status or a missing body gives empty text.
            val text = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
            // Empty text parses to null and a missing field yields null, so either one throws and
            // lands in the catch.
            gson().fromJson(text, JsonObject::class.java).get("access_token").asString
        } catch (e: Exception) {
            ""
        }
    }
}

/**
 * Stands where the credential decryptor goes. It hands its input back: the credentials stay
 * hidden, and no working decoder is written.
 */
object AesDecryptor {
    fun decrypt(cipherText: String, key: String): String = cipherText
}

fun gson(): Gson = Gson()
