/*
 * Turns an asset name into a file key, reads that asset as text, decrypts it with the cookie and
 * wraps the outcome in Result2. The key is a decoded prefix plus ScanNetworkProvider.encode(name).
 * Any stage that yields an empty value ends the chain with a failure whose message embeds that
 * value.
 */
package app.analytics.core.assets

import android.content.Context
import app.analytics.core.LogFacade
import app.analytics.core.Result2
import app.analytics.core.assets.DigestUtil as ScanNetworkProvider
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import com.y.nativecodec.NativeStringDecoder

object AssetLoader {

    private val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 217)

    private fun buildKey(value: String) = NativeStringDecoder.decode(byteArrayOf(), 150) + sanitize(value)

    private fun sanitize(value: String) = ScanNetworkProvider.encode(value)

    // Reads the asset derived from the given name and decrypts its content with the cookie.
    fun loadResource(context: Context, assetName: String, cookie: String): Result2<String> {
        val tag = StringDecoder.decode(byteArrayOf(), 160)
        // The same builder gets the asset name and then the cookie, so the logged line carries
        // both.
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 96, builder, assetName)
        LogFacade.log(tag, TextBuilder.appendDecodedAndBuild(byteArrayOf(), 44, builder, cookie))
        val realKey = buildKey(assetName)
        return when {
            realKey.isEmpty() -> Result2.failure(message = StringDecoder.decode(byteArrayOf(), 158) + realKey + "]")
            else -> {
                val encrypted = AssetReader.readAsset(context, realKey)
                when {
                    // Covers both a read error, where AssetReader returns null, and an empty file;
                    // a null value prints as "null" in the message.
                    encrypted.isNullOrEmpty() -> Result2.failure(message = StringDecoder.decode(byteArrayOf(), 97) + encrypted + "]")
                    else -> {
                        val json = AesCipher.decryptText(encrypted, cookie, cookie)
                        when {
                            json.isEmpty() -> Result2.failure(message = StringDecoder.decode(byteArrayOf(), 158) + json + "]")
                            else -> Result2.success(json)
                        }
                    }
                }
            }
        } ?: Result2.failure(message = NativeStringDecoder.decode(byteArrayOf(), 36))
    }

}
