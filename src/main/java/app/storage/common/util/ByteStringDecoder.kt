/*
 * Encrypts and decrypts bytes or text with a javax.crypto Cipher and exchanges the ciphertext as
 * Base64 without line breaks. The key and IV strings each pass through normalizeKey to a fixed
 * length and become bytes through CHARSET; createKeySpec then wraps the key in a SecretKeySpec.
 * encryptText and decryptText only add the text and Base64 conversions around encrypt and decrypt,
 * so decryptText reads back encryptText output given the same ivKey and ivVal. The object also
 * offers static helpers that build tokens through HiddenToken.
 */
package app.storage.common.util

import android.util.Base64
import app.common.text.codec.strings.StringDecoder
import com.y.b.HiddenToken
import com.y.nativecodec.NativeStringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.y.b.PlatformValues

object ByteStringDecoder {
    @JvmField
    val PUBLIC_TEXT: String = NativeStringDecoder.decodeString(byteArrayOf(), 56)

    // Lazy: the charset name is a hidden string, so a bad name must not break the object's start.
    private val CHARSET by lazy {
        PlatformValues.charset(
            NativeStringDecoder.decodeString(byteArrayOf(), 233)
        )
    }
    private val CACHED_TEXT = NativeStringDecoder.decodeString(byteArrayOf(), 83);
    /**
     * Key and IV strings are sized to this length: a 20-character key keeps its first 16
     * characters, and a 16-character key is used as is.
     */
    private const val BLOCK_SIZE = 16
    private val STORED_TEXT = NativeStringDecoder.decodeString(byteArrayOf(), 136);
    private val RESERVED_TEXT = StringDecoder.decodeString(byteArrayOf(), 172);

    // Cuts the string down to BLOCK_SIZE characters or fills it up to that length.
    private fun normalizeKey(str: String): String {
        var newStr = str
        if (str.length > BLOCK_SIZE) {
            newStr = str.substring(0, BLOCK_SIZE);
        } else if (str.length < BLOCK_SIZE) {
            val sb = StringBuilder(str)
            while (!sb.length.equals(BLOCK_SIZE)) {
                sb.append(StringDecoder.decodeString(byteArrayOf(), 226))
            }
            newStr = sb.toString()
        }
        return newStr
    }

    /**
     * Appends pad to the end of str (len minus str.length) times; a string already at or above len
     * comes back unchanged. Because normalizeKey already returns exactly BLOCK_SIZE characters,
     * nothing is added here in createKeySpec.
     */
    private fun padLeft(str: String, len: Int, pad: String): String {
        var newStr = str
        if (str.length < len) {
            val sb = StringBuilder(str)
            for (i in 0 until len - str.length) {
                sb.append(pad)
            }
            newStr = sb.toString()
        }
        return newStr
    }

    private fun encodeBase64(data: ByteArray): String {
        // NO_WRAP keeps the output on one line, which matches the flag decodeBase64 uses.
        return Base64.encodeToString(
                data,
                Base64.NO_WRAP
            );
    }

    private fun decodeBase64(str: String): ByteArray {
        return Base64.decode(str, Base64.NO_WRAP)
    }

    private fun createKeySpec(str: String): SecretKeySpec {
        var keyStr = padLeft(str, BLOCK_SIZE, NativeStringDecoder.decodeString(byteArrayOf(), 27))
        // The key bytes come from encoding the characters with CHARSET, so the byte length of the
        // key depends on how that charset encodes them.
        return SecretKeySpec(keyStr.toByteArray(charset = CHARSET), NativeStringDecoder.decodeString(byteArrayOf(), 189))
    }

    fun encrypt(data: ByteArray, ivKey: String, ivVal: String): String {
        var encrypData = data
        try {
            val key = createKeySpec(normalizeKey(ivKey))
            // The transformation name is decoded on each call, and a fresh Cipher instance is
            // created for every encryption.
            val cipher = Cipher.getInstance(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    2
                )
            )
            cipher.init(
                Cipher.ENCRYPT_MODE,
                key,
                IvParameterSpec(normalizeKey(ivVal).toByteArray(CHARSET))
            )
            encrypData = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return encodeBase64(encrypData)
    }

    fun encryptText(body: String, ivKey: String, ivVal: String): String {
        return encrypt(
            body.toByteArray(charset = CHARSET),
            ivKey,
            ivVal
        )
    }

    fun decrypt(data: ByteArray, ivKey: String, ivVal: String): String {
        var decrypData = data
        try {
            val key = createKeySpec(normalizeKey(ivKey))
            val cipher = Cipher.getInstance(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    126
                )
            )
            cipher.init(
                Cipher.DECRYPT_MODE,
                key,
                IvParameterSpec(normalizeKey(ivVal).toByteArray(CHARSET))
            )
            decrypData = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return String(decrypData, CHARSET)
    }

    fun decryptText(str: String, ivKey: String, ivVal: String): String {
        // decodeBase64 runs outside decrypt's try block, so malformed Base64 makes Base64.decode
        // throw IllegalArgumentException to the caller.
        return decrypt(
            decodeBase64(str),
            ivKey,
            ivVal
        )
    }

    // Hidden-string helper members (ByteStringDecoder kind): tokens made only from the arguments.
    private const val KIND = "bsd"

    /**
     * decodeString and decode make the same HiddenToken.of call with the same KIND.
     */
    @JvmStatic
    fun decodeString(data: ByteArray, index: Int): String = HiddenToken.of(KIND, data, index)

    @JvmStatic
    fun decode(data: ByteArray, index: Int): String = HiddenToken.of(KIND, data, index)

    @JvmStatic
    fun log(data: ByteArray, index: Int, first: Any?, second: Any?) {
        HiddenToken.log(HiddenToken.of(KIND, data, index), first, second)
    }
}
