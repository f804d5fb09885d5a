package app.logging.console

import app.config.RemoteConfigReader
import app.config.facade.RemoteConfig
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Maps a key to its replacement from one of two tables, chosen by a remote
 * config flag. Keys without an entry are returned unchanged.
 */
object StringTranslator {

    private val primaryMap: HashMap<String, String> = hashMapOf(
        StringDecoder.decode(byteArrayOf(), 112) to StringDecoder.decode(byteArrayOf(), 125),
        NativeStringDecoder.decode(byteArrayOf(), 215) to NativeStringDecoder.decode(byteArrayOf(), 252),
        NativeStringDecoder.decode(byteArrayOf(), 126) to StringDecoder.decode(byteArrayOf(), 18),
        StringDecoder.decode(byteArrayOf(), 242) to StringDecoder.decode(byteArrayOf(), 82),
    )

    private val fallbackMap: HashMap<String, String> = hashMapOf(
        StringDecoder.decode(byteArrayOf(), 199) to StringDecoder.decode(byteArrayOf(), 53),
        NativeStringDecoder.decode(byteArrayOf(), 128) to NativeStringDecoder.decode(byteArrayOf(), 216),
        StringDecoder.decode(byteArrayOf(), 151) to StringDecoder.decode(byteArrayOf(), 38),
        StringDecoder.decode(byteArrayOf(), 131) to StringDecoder.decode(byteArrayOf(), 12),
    )

    /**
     * Translates [method] using the fallback table when the remote config
     * is available and its flag is set, otherwise using the primary table.
     */
    @JvmStatic
    fun translate(method: String): String {
        if (RemoteConfig.isAvailable() &&
            RemoteConfigReader.getBoolean(StringDecoder.decode(byteArrayOf(), 239), false)
        ) {
            return fallbackMap[method] ?: method
        }
        return primaryMap[method] ?: method
    }
}
