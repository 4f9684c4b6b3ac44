package com.tools.app.net

import app.interceptor.TokenInterceptor

/**
 * Built when BaiduOcrService first loads; every OcrApi call goes through
 * TokenInterceptor. Callers reach the one OcrApi as client, getClient(), instance or api().
 */
object BaiduOcrService {
var client = getRetrofitWithInterceptor("https://aip.baidubce.com/", TokenInterceptor()).create(OcrApi::class.java)
    @JvmName("ocrApi") get
    private set
    val instance get() = client
    fun getClient() = client
    fun api() = client
}
