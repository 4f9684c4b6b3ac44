/*
 * The Retrofit client for the counter service is built once, on the first read of countApi, with a
 * header-adding interceptor.
 */
package com.tools.app.net

import app.interceptor.AddHeaderInterceptor

private val countApiLazy = lazy {
    getRetrofit("https://api.counter.example", null, AddHeaderInterceptor())
        .create(ItemCountApi::class.java)
}

val countApi: ItemCountApi get() = countApiLazy.value
