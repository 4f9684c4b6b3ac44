package com.tools.app.net

import i1.qg44aa4a4gqg44_2
import i1.qgq44ag_2
import app.ocr.model.TextCount
import okhttp3.RequestBody
import retrofit2.Call

interface ItemCountApi {
    /**
     * An absolute URL, so this call does not depend on the client's base URL.
     */
    @qg44aa4a4gqg44_2("https://api.example/scanner/api/item/count")
    fun countItems(@qgq44ag_2 body: RequestBody): Call<TimedResult<List<TextCount>>>
}
