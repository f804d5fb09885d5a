package app.analytics.facade

import app.binding.generated.AnalyticsLogger
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder

object Analytics {
    private val logger by lazy {
        Logger2.getLogger(StringDecoder.decodeString(byteArrayOf(), 242))
    }

    fun loggerInstance() = logger

    fun sendMessage(message: String) {
        AnalyticsLogger.sendMessage(message)
    }

    /** An event with no params, under the name the ad info page calls. */
    fun track(eventName: String) = sendMessage(eventName)

    fun trackEvent(eventName: String, params: Map<String, String>) {
        AnalyticsLogger.logEvent(eventName, params)
    }
}
