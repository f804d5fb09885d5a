/*
 * Immutable generic envelope for a numeric code, an optional message and an optional payload. The
 * factories cover two cases. create builds a payload-less result whose code defaults to UNSET_CODE
 * (-1). createWithPayload always uses OK_CODE (0) and a fixed decoded message.
 */
package app.tracking.model

import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

/**
 * Envelope with a numeric code, an optional message and an optional payload.
 */
data class ResultWrapper<out T>(
    val code: Int,
    val message: String? = null,
    val payload: T? = null
) {
    /** The payload, under the name the network speed page reads. */
    val payloadData: T?
        get() = payload

    /**
     * Builds text from decoded fragments around code and message, then lets TextBuilder append the
     * payload and a closing ')'.
     */
    override fun toString(): String =
        TextBuilder.appendValueAndClose(
            StringBuilder()
                .append(NativeStringDecoder.decode(byteArrayOf(), 90)).append(code)
                .append(StringDecoder.decode(byteArrayOf(), 44)).append(message)
                .append(StringDecoder.decode(byteArrayOf(), 239)),
            payload, ')'
        )

    companion object Factory {
        const val UNSET_CODE: Int = -1
        const val OK_CODE: Int = 0

        // Payload is always null here. Calling create() with no arguments gives code -1.
        fun <T> create(code: Int = UNSET_CODE, message: String? = null): ResultWrapper<T> =
            ResultWrapper(code, message, null)

        fun <T> createWithPayload(payload: T): ResultWrapper<T> =
            ResultWrapper(code = OK_CODE, message = NativeStringDecoder.decode(byteArrayOf(), 24), payload = payload)
    }
}
