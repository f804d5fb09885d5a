/*
 * Reads a whole asset into a String, and returns null if opening or reading throws.
 */
package app.analytics.core.assets

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {

    fun readAsset(context: Context, fileName: String): String? {
        var content: String? = null
        var inputStream: InputStream? = null
        val outputStream = ByteArrayOutputStream()
        try {
            inputStream = context.assets.open(fileName)

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            val buffer = ByteArray(1024)
            var readLength: Int
            while (inputStream.read(buffer).also { readLength = it } != -1) {
                outputStream.write(buffer, 0, readLength)
            }

            // The bytes are converted with the platform default charset.
            content = outputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputStream.close()
                // inputStream stays null if open threw, so it is closed with a safe call.
                inputStream?.close()
            } catch (ignored: Exception) {
            }
        }
        return content
    }

}
