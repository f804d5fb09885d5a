/*
 * Wraps a response body so each read reports its byte counts to a DownloadListener2. source()
 * builds the counting source once and caches it, while length and type pass straight through.
 */
package app.net.status.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

class ProgressResponseBody(private val body: ResponseBody, private val logger: DownloadListener2) :
    ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            /**
             * Despite its name, this holds the body's content length, which OkHttp gives as -1
             * when unknown.
             */
            var bytesRead: Long = 0
            var totalBytesRead: Long = 0

            /**
             * For a 12288-byte body read as 8192 then 4096, the listener gets (8192, 8192, 12288),
             * then (4096, 12288, 12288), and finally (0, 12288, 12288) at end of stream.
             */
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // End of stream (-1) counts as nothing read for the progress report
                val bytesReadThisTime = if (read == -1L) 0L else read
                bytesRead = body.contentLength()
                totalBytesRead += bytesReadThisTime
                logger.update(bytesReadThisTime, totalBytesRead, bytesRead)
                return read
            }
        }
    }

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun source(): BufferedSource {
        // Caching keeps later callers on the same source, so the body is not wrapped or counted
        // twice.
        var source = bufferedSource
        if (source == null) {
            source = wrapSource(body.source()).buffer()
            // Pulls the whole body through the counting source right away
            source.request(Long.MAX_VALUE)
            bufferedSource = source
        }
        return source
    }
}
