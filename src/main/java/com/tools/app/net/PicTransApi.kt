/*
 * Uploads a multipart body to the relative path file; previewApi builds the client.
 */
package com.tools.app.net

import retrofit2.http.POST
import retrofit2.http.Body
import okhttp3.MultipartBody
import retrofit2.Call

interface PicTransApi {
    @POST("file")
    fun uploadFile(@Body body: MultipartBody): Call<PicTransResponse>
}
