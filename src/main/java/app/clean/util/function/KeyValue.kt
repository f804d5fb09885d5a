/*
 * Holds a pair of strings whose key is private but reachable through setKey and getKey, and bases
 * equality, hashing and text form on both fields.
 */
package app.clean.util.function

import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

data class KeyValue(private var key: String = "", val value: String = "") {

    fun setKey(value: String) {
        key = value
    }

    fun getKey(): String {
        return key
    }

    override fun equals(other: Any?): Boolean = other is KeyValue &&
            key == other.key &&
            value == other.value

    /**
     * The key and the value both feed the hash, so calling setKey on an instance already stored in
     * a hash set or map changes its hash and it may not be found again.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String = StringDecoder.decode(byteArrayOf(), 67) + key +
            StringDecoder.decode(byteArrayOf(), 252) + value + ')'
}
