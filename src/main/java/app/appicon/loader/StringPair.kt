/*
 * Holds two strings as one value that can only be built through of(). Two pairs are equal when
 * both strings match in order.
 */
package app.appicon.loader

import app.common.text.codec.strings.StringDecoder

/**
 * 用于表示一对字符串
 */
class StringPair private constructor(val first: String, val second: String) {

    override fun equals(other: Any?): Boolean {
        // A null or non-StringPair argument makes the Elvis return false; inside run, the
        // unqualified names refer to the other pair.
        return (other as? StringPair ?: return false).run {
            this@StringPair.first == first && this@StringPair.second == second
        }
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 11) + first + StringDecoder.decode(byteArrayOf(), 63) + second
    }

    companion object Factory {
        @JvmStatic
        fun of(first: String, second: String): StringPair {
            return StringPair(first, second)
        }
    }
}
