/*
 * Counts bytes as they pass through the wrapped source and reports each read to the body's
 * listener.
 */
package app.download.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Class: ProgressSource
 *
 * @description Source类的代理类，代理实现read方法，用来统计当前下载的字节数量
 *
 */
internal class ProgressSource constructor(
  source: Source, val body: ProgressResponseBody
) : ForwardingSource(source) {

  /**
   * 当前读取字节数
   */
  var bytesRead = 0L

  /**
   * 总字节长度
   */
  var totalBytes = 0L

  override fun read(sink: Buffer, byteCount: Long): Long {
    val bytes = super.read(sink, byteCount)
    // read() 返回读取的字节数，或者在完全消耗流时返回-1
    var readBytes = if (bytes == -1L) 0L else bytes

    // 获取文件的总长度
    totalBytes = body.responseBody.contentLength()
    // At end of stream the read adds 0, so an update is still sent with an unchanged total; after
    // reads of 4096 and 1024 bytes, it reports 0 and 5120.
    bytesRead += readBytes

    // 回调，如果contentLength()不知道长度，会返回-1
    body.listener.update(readBytes, bytesRead, totalBytes)
    return bytes
  }
}
