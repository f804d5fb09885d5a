package app.geo.parse

import app.geo.point.Point2
import app.logging.Logger2
import com.y.nativecodec.StringDecryptor
import app.common.text.codec.strings.StringDecoder

object PointParser {

    /**
     * Returns (1.0, 1.0) unless the text splits into exactly two parts on ','.
     */
    private fun parseCoordinates(text: String): Point2 {
        val point = Point2(1.0, 1.0)
        val parts = text.split(',')
        if (parts.size == 2) {
            point.x = parts[0].toDouble()
            point.y = parts[1].toDouble()
        }
        return point
    }

    /**
     * Returns (-1.0, -1.0) when the text does not have exactly two comma-separated parts.
     */
    fun parsePointOrDefault(point: String): Point2 {
        val result = Point2(-1.0, -1.0)
        val parts = point.split(',')
        if (parts.size == 2) {
            result.x = parts[0].toDouble()
            result.y = parts[1].toDouble()
        } else {
            return result
        }
        return result
    }


    fun abbreviate(name: String): String {
        if (name.length >= 6) {
            // Names of six or more characters keep their first four, so "abcdefg" becomes "abcd"
            // followed by the decoded suffix; shorter names are returned unchanged.
            return name.substring(0, 4) + StringDecryptor.decodeString(byteArrayOf(), 251)
        }
        return name
    }

    fun midpoint(text: String): Point2 {
        val result = Point2(-1.0, -1.0)
        val parts = text.split(*charArrayOf())
        // Anything other than two parts returns (-1.0, -1.0).
        if (parts.size == 2) {
            val first = parseCoordinates(parts[0])
            val second = parseCoordinates(parts[1])
            result.y = (first.y + second.y) / 2
            // Components are averaged separately, so halves parsed as (0,0) and (2,4) give (1.0,
            // 2.0).
            result.x = (first.x + second.x) / 2
            Logger2.logTrace(StringDecoder.decodeString(byteArrayOf(), 44) + result)
        } else {
            return result
        }
        return result
    }

}
