package app.analytics.facade

import app.binding.generated.AnalyticsLogger
import app.core.base.common.util.log2.Logger2
import app.text.codec.shared.bytes.StringDecoder

object Analytics {
    private val logger by lazy {
        Logger2.getLogger(StringDecoder.decodeString(byteArrayOf(), 242))
    }

    fun loggerInstance() = logger

    fun sendMessage(message: String) {
        AnalyticsLogger.sendMessage(message)
    }

    fun trackEvent(eventName: String, params: Map<String, String>) {
        AnalyticsLogger.logEvent(eventName, params)
    }
}
