/*
 * Holds one shared logger made when the object first loads. Each log method joins tag and message
 * with a space before passing them to it, and getLogger returns that same instance.
 */
package app.net.status

import app.common.text.codec.strings.StringDecoder
import app.log2.LoggerFactory

object Logger2 {

    private val logger = LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 245))

    fun logDebug(tag: String, message: String) = logger.error("$tag $message")

    fun logInfo(tag: String, message: String) = logger.wtf("$tag $message")

    fun logWarning(tag: String, message: String) = logger.trace("$tag $message")

    fun logError(tag: String, message: String) = logger.verbose("$tag $message")

    fun getLogger() = logger
}
