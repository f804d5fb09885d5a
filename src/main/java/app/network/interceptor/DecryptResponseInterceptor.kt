/*
 * Passes every HTTP response body through ApiClient.normalizeJson and rebuilds the response with
 * the result and the original media type; if normalization throws, the raw body text is passed on
 * unchanged.
 */
package app.network.interceptor

import app.download.api.ApiClient
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // 执行原始请求并获取响应
        val originalResponse = chain.proceed(chain.request())

        // 获取响应体并读取内容
        val responseBody = originalResponse.body
        val mediaType = responseBody?.contentType()
        // string() consumes the body, so a new one must be built; a null body becomes empty text.
        val responseBodyString = responseBody?.string() ?: ""
        val rootJson = try {
            ApiClient.normalizeJson(responseBodyString)
        } catch (e: Exception) {
            e.printStackTrace()
            responseBodyString
        }
        val newResponseBody = rootJson.toResponseBody(mediaType)
        return originalResponse.newBuilder()
            .body(newResponseBody)
            .build()
    }
}
