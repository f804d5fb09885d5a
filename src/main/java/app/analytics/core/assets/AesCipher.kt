package app.analytics.core.assets

import android.util.Base64
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.y.b.PlatformValues

object AesCipher {

    private val CHARSET: Charset = PlatformValues.charset(NativeStringDecoder.decodeString(byteArrayOf(), 181))
    @JvmField
    val SHARED_VALUE: String = StringDecoder.decode(byteArrayOf(), 22)
    private val NATIVE_VALUE = NativeStringDecoder.decodeString(byteArrayOf(), 41)
    private val ENCODED_VALUE = StringDecoder.decode(byteArrayOf(), 249)
    private val SPARE_VALUE = StringDecoder.decode(byteArrayOf(), 87)
    private const val KEY_SIZE = 16

    /** Encrypt a byte array with the given key and IV. */
    fun encrypt(data: ByteArray, key: String, iv: String): String {
        val encrypted = try {
            val secretKey = makeKey(key)
            val cipher = Cipher.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 60))
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(CHARSET)))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return toBase64(encrypted)
    }

    fun encryptText(text: String, key: String, iv: String): String =
        encrypt(text.toByteArray(CHARSET), key, iv)

    fun decrypt(data: ByteArray, key: String, iv: String): String {
        val decrypted = try {
            val secretKey = makeKey(key)
            val cipher = Cipher.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 3))
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(CHARSET)))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            data
        }
        return String(decrypted, CHARSET)
    }

    fun decryptText(text: String, key: String, iv: String): String =
        decrypt(fromBase64(text), key, iv)

    private fun makeKey(key: String): SecretKeySpec {
        val padded = padKey(key, KEY_SIZE, NativeStringDecoder.decodeString(byteArrayOf(), 151))
        return SecretKeySpec(padded.toByteArray(CHARSET), NativeStringDecoder.decodeString(byteArrayOf(), 109))
    }

    private fun padKey(text: String, minLength: Int, padding: String): String {
        val len = text.length
        if (len >= minLength) return text
        val sb = StringBuilder(text)
        val needed = minLength - len
        if (needed > 0) {
            repeat(needed) { sb.append(padding) }
        }
        return sb.toString()
    }

    private fun toBase64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun fromBase64(text: String): ByteArray =
        Base64.decode(text, Base64.NO_WRAP)
}
