/*
 * Adds a fixed tk header and the app's package name as pkg to every request. add appends, so any
 * existing headers with those names are kept.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AddHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.headers.newBuilder()
        val pkgName = com.tools.app.appContext.packageName
        builder.add("tk", "dgb")
        builder.add("pkg", pkgName)
        val newRequest = originRequest.newBuilder().headers(builder.build()).build()
        return chain.proceed(newRequest)
    }
}
