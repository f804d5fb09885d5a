/*
 * Mutable two-coordinate point whose data-class equality compares x and y.
 */
package app.geo.point

import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder

data class Point2(
        var x: Double,
        var y: Double
) {
    override fun toString(): String {
        // The text is a decoded prefix, x, a decoded separator, y and a closing parenthesis.
        return StringDecryptor.decodeString(byteArrayOf(), 124) + x + StringDecoder.decodeString(byteArrayOf(), 45) + y + ")"
    }
}
