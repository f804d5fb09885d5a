package app.analytics.core.assets

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.security.MessageDigest

object DigestUtil {

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length < 2) sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 97))
            sb.append(hex)
        }
        return sb.toString()
    }

    fun hashString(input: String): String = try {
        val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 213))
        toHex(md.digest(input.toByteArray(Charsets.UTF_8)))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /** The asset name under which [AssetLoader] looks a resource up. */
    fun encode(input: String): String = hashString(input)

    fun hashStringAlt(input: String): String = try {
        val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 202))
        toHex(md.digest(input.toByteArray(Charsets.UTF_8)))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun hashStringOther(input: String): String = try {
        val md = MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 162))
        toHex(md.digest(input.toByteArray(Charsets.UTF_8)))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
