/*
 * Delegates length and type to the wrapped body and routes reads through a ProgressSource that
 * reports to the listener.
 */
package app.download.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * Class: ProgressResponseBody
 *
 * @description 装饰类实现进度监听与下载，本装饰类分别封装了ResponseBody与BufferedSource，一起负责包装源实际下载数据
 *
 */
class ProgressResponseBody constructor(
  val responseBody: ResponseBody, val listener: DownloadListener2
): ResponseBody() {

  private var bufferedSource: BufferedSource? = null

  override fun contentLength(): Long = responseBody.contentLength()

  override fun contentType(): MediaType? = responseBody.contentType()

  override fun source(): BufferedSource {
    // Built once and cached, so repeated source() calls share one set of byte counters.
    if (bufferedSource == null) {
      bufferedSource = ProgressSource(responseBody.source(), this).buffer().also {
        it.request(Long.MAX_VALUE)
      }
    }
    return bufferedSource!!
  }
}
