package com.tools.app.net

import i1.qg44aa4a4gqg44_2
import i1.qgq44ag_2
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * Reached through previewApi; the file path is relative to that base URL.
 */
interface PicTransApi {
    @qg44aa4a4gqg44_2("file")
    fun uploadFile(@qgq44ag_2 body: MultipartBody): Call<PicTransResponse>
}
