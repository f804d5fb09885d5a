/*
 * Prefixes each message with its tag and a space, and sends it to one shared tagged logger. The
 * levels used do not follow the method names: logDebug uses wtf, logWarn uses trace, logInfo uses
 * error and logError uses verbose.
 */
package app.crash

import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder

object Consumer2 {

  private val logger: Logger2.TaggedLogger = Logger2.getLogger(
    NativeStringDecoder.decodeString(byteArrayOf(), 213)
  )

  fun logDebug(tag: String, message: String) {
    logger.wtf("$tag $message")
  }

  fun getLogger(): Logger2.TaggedLogger {
    return logger
  }

  fun logWarn(tag: String, message: String) {
    logger.trace("$tag $message")
  }
  
  fun logInfo(tag: String, message: String) {
        logger.error("$tag $message")
  }
      
  fun logError(tag: String, message: String) {
        logger.verbose("$tag $message")
  }
}
