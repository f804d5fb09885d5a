/*
 * Replaces each response body with a ProgressResponseBody bound to the listener, so reads report
 * progress; status and headers are copied unchanged.
 */
package app.download.progress

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Class: ProgressInterceptor
 *
 * @description 将自定义的ResponseBody（ProgressResponseBody）给加入到拦截器的返回值中
 *
 */
internal class ProgressInterceptor constructor(val listener: DownloadListener2): Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val originalResponse = chain.proceed(request)
    return originalResponse.newBuilder()
      .body(ProgressResponseBody(originalResponse.body!!, listener))
      .build()
  }
}
