/*
 * Adds an access_token query parameter to every request. The token is fetched on the first request
 * and kept in this interceptor instance for later ones.
 */
package app.interceptor

import com.tools.app.common.BaiduTokenFetcher
import com.tools.app.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {

    private var accessToken = "";
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.url.newBuilder()
        // fetch the token lazily on the first request
        if(accessToken.isEmpty()) {
            // The field is only checked for emptiness, so if the fetcher returns an empty token,
            // the next request fetches again.
            synchronized(this) {
                accessToken = BaiduTokenFetcher.fetchAccessToken()
            }
        }
        Logger.debug("use baidutk")
        builder.addQueryParameter("access_token", accessToken);
        val newRequest = originRequest.newBuilder().url(builder.build()).build()
        return chain.proceed(newRequest)
    }
}
