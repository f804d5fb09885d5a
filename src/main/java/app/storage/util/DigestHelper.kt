/*
 * Hashes a string's UTF-8 bytes with java.security.MessageDigest and returns the digest as hex
 * text. The three hash functions differ only in how they obtain the algorithm name. Each passes
 * its digest through the shared toHex extension, and any exception is printed and turned into an
 * empty string.
 */
package app.storage.util

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object DigestHelper {

    fun hashString(input: String): String {
        return try {
            val digest =
                java.security.MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 102))
            val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
            hashBytes.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun ByteArray.toHex(): String {
        val sb = StringBuilder()
        for (b in this) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as ff.
            val hex = Integer.toHexString(0xFF and b.toInt())
            // A decoded string is prepended only for single-digit values, such as 10, which
            // toHexString renders as a.
            if (hex.length < 2) sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 144))
            sb.append(hex)
        }
        return sb.toString()
    }


    fun hashStringAlt(input: String): String {
        return try {
            // Unlike hashString, the name comes from StringDecoder rather than
            // NativeStringDecoder.
            val digest =
                java.security.MessageDigest.getInstance(StringDecoder.decodeString(byteArrayOf(), 252))
            val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
            hashBytes.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun hashStringAltTwo(input: String): String {
        return try {
            val digest =
                java.security.MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 195))
            val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
            hashBytes.toHex()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
