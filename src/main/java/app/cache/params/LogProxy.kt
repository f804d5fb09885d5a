/*
 * Process-wide MessageSender that forwards every call unchanged to realValue from LazyHolder,
 * whose create() supplies a ReportSender. Callers reach the single proxy through getInstance().
 */
package app.cache.params

import app.clean.sdk.LazyHolder
import app.common.text.codec.strings.StringDecoder

class LogProxy : LazyHolder<MessageSender>(), MessageSender {

    companion object {
        /**
         * Kotlin's lazy builds the one proxy on the first getInstance() call and, by default,
         * synchronizes that first build.
         */
        private val lazyInstance by lazy { LogProxy() }

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 63)

        @JvmStatic
        fun getInstance(): LogProxy = lazyInstance
    }

    // The real sender is created lazily by LazyHolder.
    override fun create(): MessageSender {
        return ReportSender()
    }

    /**
     * Each override reads realValue at call time and adds no logic of its own.
     */
    override fun send(message: String) = realValue.send(message)

    override fun sendWithHeaders(message: String, headers: Map<String, String>) =
        realValue.sendWithHeaders(message, headers)

    override fun setTimeout(timeout: Int) = realValue.setTimeout(timeout)

    override fun setRetryCount(retryCount: Int) = realValue.setRetryCount(retryCount)

    override fun setPriority(priority: Int) = realValue.setPriority(priority)
}
