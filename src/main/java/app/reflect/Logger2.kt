package app.reflect

import com.y.nativecodec.NativeStringDecoder

/**
 * Writes "tag message" lines to a shared tagged logger.
 */
object Logger2 {

    private val logger = app.logging.Logger2.getLogger(NativeStringDecoder.decodeString(byteArrayOf(), 27))

    fun logInfo(tag: String, message: String) {
        logger.info("$tag $message")
    }

    fun logDebug(tag: String, message: String) {
        logger.wtf("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.trace("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.verbose("$tag $message")
    }

    /**
     * The shared logger behind these helpers.
     */
    fun getLogger(): app.logging.Logger2.TaggedLogger = logger
}
