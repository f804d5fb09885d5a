/*
 * Wraps one HTTP request/response exchange on top of an ExchangeCodec, checking body byte counts
 * against the declared lengths and reporting start, end and failure events to the EventListener.
 * RequestBodySink and ResponseBodySource both funnel their end into complete(), which records any
 * failure, fires the matching events and returns whatever call.messageDone gives back. Each body
 * wrapper's finishBody guard lets complete run at most once per body. Failures also reach the
 * finder and, under the connection's lock, the connection's noNewExchanges flag and failure
 * counters.
 */
package app.net.connection

import java.io.IOException
import java.net.ProtocolException
import java.net.SocketException
import java.util.Objects
import app.net.http2.ConnectionShutdownException
import app.net.http2.StreamResetException
import app.net.http2.ErrorCode
import app.net.stream.StreamSession.ConnectionStreams
import app.net.codec.ExchangeCodec
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.ForwardingSink
import okio.ForwardingSource
import okio.Sink
import okio.Source

class Exchange(
    val call: RealCall,
    val eventListener: EventListener,
    val finder: ExchangeFinder,
    val codec: ExchangeCodec
) {

    /**
     * Set only from the caller's wantsDuplex in newRequestBody; nothing in this class reads it.
     */
    var duplex = false
    /**
     * Captured once at construction, while trackFailure and newConnectionStreams ask
     * codec.connection() again.
     */
    val connection: RealConnection = codec.connection()


    @Throws(IOException::class)
    fun newRequestBody(request: Request, wantsDuplex: Boolean): Sink {
        duplex = wantsDuplex

        // The request must have a body, or the !! throws; a length of -1 means unknown and turns
        // off the length checks in RequestBodySink.
        val contentLength = request.body!!.contentLength()
        // Fired before the codec builds the sink, so the listener sees the start even if
        // createRequestBody throws.
        eventListener.requestBodyStart(call)
        val rawRequestBody = codec.createRequestBody(request, contentLength)
        return RequestBodySink(rawRequestBody, contentLength)
    }

    fun trackFailure(e: IOException) {
        finder.trackFailure(e)
        val connection = codec.connection()
        synchronized(connection) {
            when (e) {
                is StreamResetException -> {
                    // The first refused stream is tolerated: count 0→1 changes nothing, while 1→2
                    // and later retire the connection and add a route failure.
                    if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                        connection.refusedStreamCount += 1
                        if (connection.refusedStreamCount > 1) {
                            connection.noNewExchanges = true
                            connection.routeFailureCount += 1
                        }
                    } else if (e.errorCode != ErrorCode.CANCEL || !call.canceled) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount += 1
                    }
                }
                else -> {
                    // Other errors retire a connection that is not multiplexed, or one that
                    // reported shutdown; on a live multiplexed connection they are ignored because
                    // other streams may still work.
                    if (!connection.isMultiplexed() ||
                        e is ConnectionShutdownException
                    ) {
                        connection.noNewExchanges = true

                        // The route is blamed only when no calls remain attached to the
                        // connection.
                        if (connection.callCount == 0) {
                            connection.connectFailed(call.route, connection.route, e)
                            connection.routeFailureCount += 1
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {
        try {
            val result = codec.readResponseHeaders(expectContinue)
            // A null builder is returned as is, without initExchange.
            result?.initExchange(this)
            return result
        } catch (e: IOException) {
            eventListener.responseFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    fun notifyResponseHeadersStart() {
        eventListener.responseHeadersStart(call)
    }

    inner class RequestBodySink(
        delegate: Sink,
        val expectedLength: Long
    ) : ForwardingSink(delegate) {

        var completed = false
        var bytesWritten = 0L
        var closed = false

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            check(!closed) { "closed" }
            // Checked before writing: expected 10, already 8, writing 4 gives 12 > 10 and throws
            // with nothing sent; this throw bypasses finishBody.
            if (expectedLength != -1L && bytesWritten + byteCount > expectedLength) {
                throw ProtocolException(
                    "expected $expectedLength bytes but received ${bytesWritten + byteCount}"
                )
            }
            try {
                super.write(source, byteCount)
                bytesWritten += byteCount
            } catch (e: IOException) {
                throw finishBody(e)
            }
        }

        @Throws(IOException::class)
        override fun flush() {
            try {
                super.flush()
            } catch (e: IOException) {
                throw finishBody(e)
            }
        }

        @Throws(IOException::class)
        override fun close() {
            if (closed) return
            closed = true

            // Throws with closed already true and without finishBody, so a short body never
            // reaches complete from here.
            if (expectedLength != -1L && bytesWritten != expectedLength) {
                throw ProtocolException("unexpected end of stream")
            }

            try {
                super.close()
                finishBody(null)
            } catch (e: IOException) {
                throw finishBody(e)
            }
        }

        /**
         * Returns e unchanged so callers can write throw finishBody(e); complete is told only the
         * request side is done.
         */
        fun <E : IOException?> finishBody(e: E): E {
            if (completed) return e

            completed = true
            return complete(bytesWritten, false, true, e)
        }
    }

    inner class ResponseBodySource(
        delegate: Source,
        val expectedLength: Long
    ) : ForwardingSource(delegate) {

        var bytesRead = 0L

        var bodyFinished = false

        var closed = false

        /**
         * True until the first read call, even one that returns no bytes, fires responseBodyStart.
         */
        var awaitingStart = true

        init {
            // A zero-length body finishes at construction, so start and end events fire without
            // any read.
            if (expectedLength == 0L) {
                finishBody(null)
            }
        }

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            check(!closed) { "closed" }

            return try {
                val read = delegate.read(sink, byteCount)

                if (awaitingStart) {
                    awaitingStart = false
                    eventListener.responseBodyStart(call)
                }

                if (read == -1L) {
                    finishBody(null)
                    return -1L
                }

                val newBytesRead = bytesRead + read
                // Thrown inside the try, so unlike the request side it passes through finishBody:
                // expected 100, read 90, then 20 more gives 110 and fails.
                if (expectedLength != -1L && newBytesRead > expectedLength) {
                    throw ProtocolException(
                        "expected $expectedLength bytes but received $newBytesRead"
                    )
                }

                bytesRead = newBytesRead

                // Hitting the exact length finishes before the caller sees -1; with an unknown
                // length of -1 this never matches, since the count is never negative.
                if (newBytesRead == expectedLength) {
                    finishBody(null)
                }

                read
            } catch (e: IOException) {
                throw finishBody(e)
            }
        }

        @Throws(IOException::class)
        override fun close() {
            if (closed) return
            closed = true

            try {
                super.close()
                finishBody(null)
            } catch (e: IOException) {
                throw finishBody(e)
            }
        }

        fun <E : IOException?> finishBody(e: E): E {
            if (bodyFinished) return e

            bodyFinished = true

            // On success a body that was never read still gets its start event before the end
            // event.
            if (e == null && awaitingStart) {
                awaitingStart = false
                eventListener.responseBodyStart(call)
            }

            return complete(bytesRead, true, false, e)
        }
    }

    fun <E : IOException?> complete(
        bytesRead: Long,
        responseDone: Boolean,
        requestDone: Boolean,
        e: E?
    ): E {
        // The failure is tracked before any event fires, so connection state is updated first.
        if (e != null) {
            trackFailure(e)
        }

        if (requestDone) {
            if (e != null) {
                eventListener.requestFailed(call, e)
            } else {
                eventListener.requestBodyEnd(call, bytesRead)
            }
        }

        if (responseDone) {
            if (e != null) {
                eventListener.responseFailed(call, e)
            } else {
                eventListener.responseBodyEnd(call, bytesRead)
            }
        }

        return call.messageDone(this, requestDone, responseDone, e)
    }

    @Throws(SocketException::class)
    fun newConnectionStreams(): ConnectionStreams {
        // Called before the raw streams are handed out.
        call.timeoutEarlyExit()

        val connection = codec.connection()
        val socket = Objects.requireNonNull(connection).socket!!
        val source = connection.source!!
        val sink = connection.sink!!

        // A timeout of 0 makes reads on the socket block without limit, per java.net.Socket.
        socket.soTimeout = 0

        connection.attachCall()

        // The connection's source and sink are passed twice, in both pairs of positions.
        return StreamConnection(
            this,
            source,
            sink,
            true,
            source,
            sink
        )
    }
}
