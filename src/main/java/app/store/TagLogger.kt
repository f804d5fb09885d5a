/*
 * Supplies tagged loggers under one fixed tag, decoded once when the object is first used, for the
 * rest of the package.
 */
package app.store

import app.common.text.codec.strings.StringDecoder
import app.log.core.api.tagged.factory.Logger
import com.y.nativecodec.NativeStringDecoder

object TagLogger {

    private val TAG = StringDecoder.decode(byteArrayOf(), 32)

    @JvmField
    val instance: TagLogger = this

    /**
     * Created once at init, whereas getLogger asks Logger afresh on each call.
     */
    @JvmField
    val logger: Logger.TaggedLogger = Logger.getLogger(TAG)

    @JvmStatic
    fun getInstance(): TagLogger = this

    fun log(msg: String) {
        logger.log(msg)
    }

    fun getLogger(): Logger.TaggedLogger {
        return Logger.getLogger(TAG)
    }

    fun getDefaultLogger(): Logger.TaggedLogger {
        return getLogger()
    }

    fun getTag(): String = TAG

    /**
     * The tag becomes TAG, a colon, then subTag.
     */
    fun getLoggerFor(subTag: String): Logger.TaggedLogger {
        return Logger.getLogger(TAG + ":" + subTag)
    }

    fun getSecondaryLogger(): Logger.TaggedLogger {
        return Logger.getLogger(TAG + NativeStringDecoder.decode(byteArrayOf(), 195))
    }
}
