/*
 * Holds one label entry made of a key, a display label, a priority, a description and a color
 * string. It can tell whether the color starts with either of two decoded prefixes. Equality and
 * hashing look only at the key. toString still prints every field.
 */
package app.sync.model

import android.text.TextUtils
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.StringDecryptor

/**
 * 标签条目
 */
data class LabelEntry(
    var key: String = "",
    var label: String = "",
    var priority: Int = 0,
    var description: String = "",
    var color: String = ""
) {
    fun isPrimaryColor() : Boolean {
        return color.startsWith(StringDecoder.decodeString(byteArrayOf(), 190))
    }

    fun isAccentColor() : Boolean {
        return color.startsWith(StringDecryptor.decodeString(byteArrayOf(), 53))
    }

    // 仅按key判断相等
    override fun equals(other: Any?): Boolean {
        if(other != null) {
            if(other is LabelEntry) {
                // Two entries with key "a" but labels "x" and "y" compare equal, so a HashSet or
                // map keeps only the first one added.
                return TextUtils.equals(other.key, key)
            }
        }
        return false
    }

    // 与equals一致，仅按key计算哈希值
    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return TextBuilder.appendClosing(StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 48)).append(key).append(StringDecryptor.decodeString(byteArrayOf(), 18)).append(label).append(StringDecryptor.decodeString(byteArrayOf(), 11)).append(priority).append(StringDecryptor.decodeString(byteArrayOf(), 107)).append(description).append(StringDecryptor.decodeString(byteArrayOf(), 144)), color, ')')
    }
}
