/*
 * Swaps each response body for a ProgressResponseBody that reports read progress to the listener;
 * a response with no body throws at the !! check.
 */
package app.net.status.download

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val logger: DownloadListener2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, logger))
            .build()
    }
}
