/*
 * Times every HTTP call passing through the OkHttp chain and hands path, status, duration and an
 * optional error to a RequestReporter. Successful responses are reported with no error. Non-2xx
 * responses get an Exception whose text is built from a peeked JSON error body. Calls that throw
 * are reported with code 0, and the exception is rethrown. On the response paths the response
 * object itself is returned to the caller.
 */
package app.net.logging

import app.common.text.codec.strings.StringDecoder
import com.google.gson.JsonParser
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor(private val reporter: RequestReporter) : Interceptor {
    interface RequestReporter {
        fun onRequestFinished(
            path: String,
            code: Int,
            durationMs: Long,
            error: Throwable?
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val startNs = System.nanoTime()
        val request = chain.request()
        val path = request.url.encodedPath

        // runCatching lets a thrown call be timed and reported before it is rethrown below.
        val result = runCatching { chain.proceed(request) }
        val durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        if (result.isSuccess) {
            val response = result.getOrThrow()
            val code = response.code
            if (response.isSuccessful)
                reporter.onRequestFinished(path, code, durationMs, null)
            else {
                var message = ""
                // peekBody copies at most 1024 bytes without consuming the body, so the returned
                // response stays readable; a body that is not a JSON object, or that lacks the
                // numeric field, yields -1.
                val errorCode = response.peekBody(1024)?.use { it.source().readUtf8() }?.let { body ->
                    runCatching {
                        JsonParser.parseString(body).asJsonObject.run {
                            getAsJsonPrimitive(NativeStringDecoder.decode(byteArrayOf(), 67))?.asString?.also { message = it }
                            getAsJsonPrimitive(StringDecoder.decode(byteArrayOf(), 27))?.asNumber?.toInt() ?: -1
                        }
                    }.getOrDefault(-1)
                } ?: -1

                val messageText = if (errorCode == -1 && message.isEmpty()) StringDecoder.decode(byteArrayOf(), 218) else "[$errorCode${NativeStringDecoder.decode(byteArrayOf(), 150)}$message)"
                reporter.onRequestFinished(path, code, durationMs, Exception(messageText))
            }
            return response
        }

        val e = result.exceptionOrNull()
            ?: RuntimeException(StringDecoder.decode(byteArrayOf(), 9) + path + "]")
        reporter.onRequestFinished(path, 0, durationMs, e)
        throw e
    }
}
