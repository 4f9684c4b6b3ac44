/*
 * Builds one shared OkHttp client and, for each base URL, a Retrofit that parses JSON through
 * lenient Gson adapters. Every request first passes an interceptor that may rewrite its host
 * through stubUrl, then any extra interceptors given to getRetrofit or getRetrofitWithInterceptor.
 * Both functions share one cache keyed only by base URL, so whichever runs first for a URL fixes
 * its interceptors, and later calls get that same instance.
 */
package com.tools.app.net

import com.tools.app.net.gson.BigDecimalTypeAdapter
import com.tools.app.net.gson.BooleanTypeAdapter
import com.tools.app.net.gson.DoubleTypeAdapter
import com.tools.app.net.gson.FloatTypeAdapter
import com.tools.app.net.gson.IntTypeAdapter
import com.tools.app.net.gson.LongTypeAdapter
import com.tools.app.net.gson.StringTypeAdapter
import com.tools.app.utils.Logger
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Built on first read of client: TLS 1.0 to 1.2 with every cipher suite, plus plain HTTP through
 * the CLEARTEXT spec.
 */
private val clientLazy = lazy {
    val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
        .allEnabledCipherSuites() // 启用所有加密套件
        .build()
    // Connects within 60 s and reads or writes within 30 s. The interceptor rebuilds each request
    // with its URL passed through stubUrl, and clients made with newBuilder keep it first.
    OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true) // 失败重试
        .addInterceptor { it.proceed(it.request().newBuilder().url(stubUrl(it.request().url.toString())).build()) }
        .connectionSpecs(listOf(spec, ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()))
        .build()
}
/**
 * Every read returns the same lazily built client.
 */
val client: OkHttpClient get() = clientLazy.value

/**
 * The system property "stub.host" (e.g. http://127.0.0.1:8080) points every host the app names at
 * the stand-in server on this machine; unset, each URL stays as named.
 */
fun stubUrl(url: String): String =
    System.getProperty("stub.host")?.let { url.replaceFirst(Regex("^https?://[^/?]+"), it.trimEnd('/')) } ?: url


/**
 * A plain map filled by both functions below; an entry is never replaced or removed.
 */
private val retrofitCache: MutableMap<String, Retrofit> = mutableMapOf()

/**
 * Returns the cached Retrofit when baseUrl has one, and the interceptors passed on that call are
 * then not applied. Otherwise it builds one on a copy of client, stores it and returns it.
 */
fun getRetrofit(
    baseUrl: String,
    salt: String? = null,
    vararg interceptors: Interceptor
): Retrofit {
    // Logs at error level through Logger.
    fun info(msg: String) {
        Logger.e(msg)
    }

    return retrofitCache[baseUrl] ?: run {
        HttpLoggingInterceptor { info(it) }.setLevel(HttpLoggingInterceptor.Level.BODY)

        // The registered adapters let String, number and Boolean fields accept values sent as
        // another JSON type. For example, a Long field given "12.7" reads 12.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(
                com.google.gson.GsonBuilder()
                    .registerTypeAdapter(String::class.java, StringTypeAdapter())
                    .registerTypeAdapter(BigDecimal::class.java, BigDecimalTypeAdapter())
                    .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                    .registerTypeAdapter(Float::class.java, FloatTypeAdapter())
                    .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
                    .registerTypeAdapter(Long::class.java, LongTypeAdapter())
                    .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
                    .create()
            ))
            .client(
                client.newBuilder().apply {
                    // Runs after the stub rewrite, in the order given.
                    interceptors.forEach {
                        addInterceptor(it)
                    }
                }.build()
            )
            .build()
        retrofitCache[baseUrl] = retrofit
        retrofit
    }
}

/**
 * Works like getRetrofit with exactly one extra interceptor, and it is not applied when the cache
 * already holds an instance for baseUrl.
 */
fun getRetrofitWithInterceptor(baseUrl: String, interceptor: Interceptor): Retrofit {
    fun logDebug(msg: String) {
        Logger.e(msg)
    }
    // Logs a fixed line at error level on every call, whether cached or not.
    Logger.e("create baiduapi")
    return retrofitCache[baseUrl] ?: run {
        val loggingInterceptor = HttpLoggingInterceptor { logDebug(it) }.setLevel(HttpLoggingInterceptor.Level.BODY)
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(
                com.google.gson.GsonBuilder()
                    .registerTypeAdapter(String::class.java, StringTypeAdapter())
                    .registerTypeAdapter(BigDecimal::class.java, BigDecimalTypeAdapter())
                    .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                    .registerTypeAdapter(Float::class.java, FloatTypeAdapter())
                    .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
                    .registerTypeAdapter(Long::class.java, LongTypeAdapter())
                    .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
                    .create()
            ))
            .client(
                client.newBuilder().addInterceptor(interceptor).build()
            )
            .build()
        retrofitCache[baseUrl] = retrofit
        retrofit
    }
}
