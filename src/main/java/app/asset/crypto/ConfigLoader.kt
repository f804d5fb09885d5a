/*
 * Loads a settings map from an XML config once, when the object is first used, and exposes one
 * integer from it plus a helper for reading asset text. Initialization decrypts a file path and
 * reads that path's text through AssetCrypto. If that text is empty, it reads the same path from
 * the app assets, or a fixed asset name. It then undoes double Base64 where that applies and
 * stores the root element's child elements as name-to-text pairs. Any failure in this chain is
 * caught and printed, leaving settings partly or wholly empty and cachedValue at 0.
 */
package app.asset.crypto

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import app.binding.generated.AppSdk
import app.core.net.auth.signature.HashUtils
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.BuildInfo
import com.y.nativecodec.NativeStringDecoder
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Node
import com.y.b.PlatformValues

object ConfigLoader {
    /**
     * Keys are element names; if two elements share a name, the later one's text wins.
     */
    private var settings = HashMap<String, String>()
    /**
     * Stays 0 when the key is absent, is not an integer, or loading failed.
     */
    var cachedValue: Int = 0

    /**
     * Runs on first access to the object, so BuildInfo must already hold the application by then.
     */
    init {
        loadSettings(BuildInfo.getApplication())
    }

    /**
     * Splits the hashed partner string into two one-character folders and a remainder, so "abcdef"
     * becomes "a/b/cdef"; a hash shorter than two characters makes substring throw.
     */
    private fun buildAssetPath(): String {
        var path = AppSdk.getPartner()
        path = HashUtils.hashString(path)
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 250)
        Logger2.logDebug(
            TAG, StringDecoder.decodeString(byteArrayOf(), 104) +
                    path
        )

        val firstfolder = path.substring(0, 1)
        val secondfolder = path.substring(1, 2)
        val filename = path.substring(2)

        path = "$firstfolder/$secondfolder/$filename"
        return path
    }

    private fun loadSettings(context: Context) {
        try {
            var filepath = SecureStrings.create()
                .decrypt(NativeStringDecoder.decodeString(byteArrayOf(81, 62, 82, 57, 88, 1, 69, -121, -64, -51, -110, 110, 8, 58, 53, -50), 25))

            val fileContent = AssetCrypto.readZipEntryText(context, filepath)

            var inputstream: InputStream
            // Empty text from AssetCrypto is the only case that switches to reading the config
            // straight from the assets.
            if (fileContent.isEmpty()) {
                // Fall back to reading the config from the assets
                if (!TextUtils.isEmpty(filepath) &&
                    filepath != NativeStringDecoder.decodeString(byteArrayOf(), 213)
                ) {
                    val input = context.assets.open(filepath)
                    val inputStreamReader = InputStreamReader(input)
                    val bufferedReader = BufferedReader(inputStreamReader)
                    val stringBuffer = StringBuffer()
                    var receiveString: String?

                    while ((bufferedReader.readLine().also { receiveString = it }) != null) {
                        stringBuffer.append(receiveString)
                    }

                    bufferedReader.close()
                    // The stored config is Base64-encoded twice
                    val content = stringBuffer.toString()
                        .decodeBase64()
                        .decodeBase64()
                    inputstream = content
                        .byteInputStream(PlatformValues.charset(StringDecoder.decodeString(byteArrayOf(), 33)))
                    
                    Logger2.logDebug(
                        NativeStringDecoder.decodeString(byteArrayOf(), 127),
                        NativeStringDecoder.decodeString(byteArrayOf(), 175) + content
                    )
                } else {
                    inputstream = context.assets.open(StringDecoder.decodeString(byteArrayOf(), 78))
                }
            } else {
                try {
                    // If either decode step rejects its input, the catch below parses the original
                    // text instead.
                    inputstream = fileContent
                        .decodeBase64()
                        .decodeBase64()
                        .byteInputStream(PlatformValues.charset(NativeStringDecoder.decodeString(byteArrayOf(), 245)))
                } catch (e: Exception) {
                    // Not Base64: parse the text as it is
                    inputstream = fileContent.byteInputStream(PlatformValues.charset(NativeStringDecoder.decodeString(byteArrayOf(), 37)))
                }
            }

            val factory = DocumentBuilderFactory.newInstance()
            val documentBuilder = factory.newDocumentBuilder()
            val document = documentBuilder.parse(inputstream)
            val documentElement = document.documentElement
            val childNodes = documentElement.childNodes
            val length = childNodes.length

            for (i in 0 until length) {
                // Only element nodes are kept; whitespace text and comment nodes are skipped, and
                // textContent flattens any nested elements into one string.
                if (childNodes.item(i).nodeType == Node.ELEMENT_NODE) {
                    settings[childNodes.item(i).nodeName] = childNodes.item(i).textContent
                }
            }

            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 126), NativeStringDecoder.decodeString(byteArrayOf(), 171) + settings)
            cachedValue = settings[NativeStringDecoder.decodeString(byteArrayOf(), 67)]?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun String.decodeBase64(): String = String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)

    /**
     * Returns "" for a null context; a null fileName or an open failure is caught and also yields
     * "".
     */
    fun readAssetText(fileName: String?, context: Context?): String {
        if (context == null) return ""

        val am = context.assets
        val s = StringBuilder()

        try {
            val ins = am.open(fileName!!)
            val inr = InputStreamReader(ins)
            val bfr = BufferedReader(inr)

            // Lines are appended without separators, as in loadSettings.
            while (bfr.ready()) {
                s.append(bfr.readLine())
            }

            val out = s.toString()
            try {
                // A failed close is only printed, so text already read is still returned.
                bfr.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return out
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
