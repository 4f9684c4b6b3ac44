package com.tools.app.net

import app.interceptor.TokenInterceptor

/**
 * Built when this file's top-level state first loads; every OcrApi call goes through
 * TokenInterceptor.
 */
var client = getRetrofitWithInterceptor("https://aip.baidubce.com/", TokenInterceptor()).create(OcrApi::class.java)
    private set
