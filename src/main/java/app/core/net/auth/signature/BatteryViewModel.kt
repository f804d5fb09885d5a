package app.core.net.auth.signature

import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object BatteryViewModel {

    private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 95)

    fun decryptStream(inputStream: InputStream, outputFile: File) {
        inputStream.use { input ->
            FileOutputStream(outputFile).use { output ->
                val key = SecretKeySpec(StringDecoder.decode(byteArrayOf(), 180).toByteArray(), StringDecoder.decode(byteArrayOf(), 129))
                val cipher = Cipher.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 178))
                cipher.init(Cipher.DECRYPT_MODE, key)
                copyThroughCipher(input, output, cipher)
            }
        }
    }

    // Streams the input through the cipher into the output, then writes the final block.
    private fun copyThroughCipher(input: InputStream, output: FileOutputStream, cipher: Cipher) {
        var bytesRead: Int
        val buffer = ByteArray(1024)
        while (input.read(buffer).also { bytesRead = it } != -1) {
            output.write(cipher.update(buffer, 0, bytesRead))
        }

        output.write(cipher.doFinal())
    }

    fun encryptStream(inputStream: InputStream, outputFile: File) {
        inputStream.use { input ->
            FileOutputStream(outputFile).use { output ->
                val key = SecretKeySpec(StringDecoder.decode(byteArrayOf(), 149).toByteArray(), StringDecoder.decode(byteArrayOf(), 189))
                val cipher = Cipher.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 89))
                cipher.init(Cipher.ENCRYPT_MODE, key)
                copyThroughCipher(input, output, cipher)
            }
        }
    }

    fun decryptFile(inputFile: File, outputFile: File) {
        FileInputStream(inputFile).use { input ->
            FileOutputStream(outputFile).use { output ->
                val key = SecretKeySpec(StringDecoder.decode(byteArrayOf(), 222).toByteArray(), StringDecoder.decode(byteArrayOf(), 77))
                val cipher = Cipher.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 251))
                cipher.init(Cipher.DECRYPT_MODE, key)
                copyThroughCipher(input, output, cipher)
            }
        }
    }

    fun encryptFile(inputFile: File, outputFile: File) {
        FileInputStream(inputFile).use { input ->
            FileOutputStream(outputFile).use { output ->
                val key = SecretKeySpec(StringDecoder.decode(byteArrayOf(), 196).toByteArray(), NativeStringDecoder.decodeString(byteArrayOf(), 231))
                val cipher = Cipher.getInstance(NativeStringDecoder.decodeString(byteArrayOf(), 145))
                cipher.init(Cipher.ENCRYPT_MODE, key)
                copyThroughCipher(input, output, cipher)
            }
        }
    }
}
