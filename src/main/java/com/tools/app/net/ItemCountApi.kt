/*
 * Posts a caller-built body to an absolute URL, which Retrofit uses in place of the instance's
 * base URL. Success is judged by TimedResult.isOk.
 */
package com.tools.app.net

import retrofit2.http.POST
import retrofit2.http.Body
import app.ocr.model.TextCount
import okhttp3.RequestBody
import retrofit2.Call

interface ItemCountApi {
    @POST("https://api.example/scanner/api/item/count")
    fun countItems(@Body body: RequestBody): Call<TimedResult<List<TextCount>>>
}
