/*
 * Holds one request's mode, refresh flag, page and query, with its own text form.
 */
package app.state.store

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.StringDecryptor

data class Request2(
    val mode: AdError2,
    val force: Boolean,
    val page: Int = 0,
    val query: String = "",
) {
    /**
     * Joins decoded text pieces with each field in declared order, closing with ')'.
     */
    override fun toString(): String {
        return StringDecoder.decodeString(byteArrayOf(), 166) +
            mode +
            StringDecryptor.decrypt(byteArrayOf(), 24) +
            force +
            StringDecoder.decodeString(byteArrayOf(), 190) +
            page +
            StringDecoder.decodeString(byteArrayOf(), 215) +
            query +
            ')'
    }
}
