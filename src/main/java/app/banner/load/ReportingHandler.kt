/*
 * Implements ImageRequestManager without loading anything and keeps no state, so its methods work
 * in any order and any number of times. Request and cancel calls hand the consumer a ViewState
 * built from the given config, ActionItemDefaults.DEFAULT and a decoded message. Lifecycle calls
 * write one log entry through SessionConfig.sessionTag, and queries return fixed answers.
 */
package app.banner.load

import android.content.Context
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import app.request.config.ActionItemDefaults
import app.request.config.RequestConfig
import app.settings3.SessionConfig
import app.ui.cards.BaseController
import app.ui.cards.ViewState
import com.y.nativecodec.NativeStringDecoder
import request.lifecycle.RequestHost
import request.lifecycle.RequestTarget

// Does no real work: lifecycle calls are only logged and requests are answered straight away.
class ReportingHandler : ImageRequestManager {

    /**
     * The consumer is called synchronously before this returns, and the null result leaves the
     * caller no RequestTarget to track or cancel later.
     */
    override fun buildRequest(
        config: RequestConfig,
        host: RequestHost,
        consumer: SingleConsumer<ViewState<RequestConfig>>,
    ): RequestTarget? {
        consumer.accept(ViewState(config, ActionItemDefaults.DEFAULT, NativeStringDecoder.decodeString(byteArrayOf(), 193)))
        return null
    }

    /**
     * Gives index 0 for every key, including keys that were never requested.
     */
    override fun getIndex(key: String): Int = 0
    /**
     * Logs, then answers true for every key; together with getIndex, every key looks loaded at
     * index 0.
     */
    override fun isLoaded(key: String): Boolean {
        SessionConfig.sessionTag.log(NativeStringDecoder.decodeString(byteArrayOf(), 222), StringDecoder.decodeString(byteArrayOf(), 140))
        return true
    }

    override fun remove(key: String) {
        SessionConfig.sessionTag.log(StringDecoder.decodeString(byteArrayOf(), 147), StringDecoder.decodeString(byteArrayOf(), 149));
    }

    override fun resume() {
        SessionConfig.sessionTag.log(NativeStringDecoder.decodeString(byteArrayOf(), 226), StringDecoder.decodeString(byteArrayOf(), 187));
    }

    override fun onLowMemory() {
        SessionConfig.sessionTag.log(StringDecoder.decodeString(byteArrayOf(), 118), NativeStringDecoder.decodeString(byteArrayOf(), 211));
    }

    /**
     * As in buildRequest, the consumer runs synchronously, and the result is false for every
     * config.
     */
    override fun cancel(
        config: RequestConfig,
        consumer: SingleConsumer<ViewState<RequestConfig>>,
    ): Boolean {
        consumer.accept(ViewState(config, ActionItemDefaults.DEFAULT, NativeStringDecoder.decodeString(byteArrayOf(), 213)))
        return false
    }

    override fun clear() {
        SessionConfig.sessionTag.log(StringDecoder.decodeString(byteArrayOf(), 38), NativeStringDecoder.decodeString(byteArrayOf(), 12));
    }

    /**
     * No BaseController is ever built: the StatusValue is made only from a decoded message.
     */
    override fun load(context: Context, key: String): StatusValue<BaseController> {
        return StatusValue.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 168));
    }

    override fun pause() {
        SessionConfig.sessionTag.log(StringDecoder.decodeString(byteArrayOf(), 6), NativeStringDecoder.decodeString(byteArrayOf(), 221));
    }

    override fun destroy() {
        SessionConfig.sessionTag.log(StringDecoder.decodeString(byteArrayOf(), 57), StringDecoder.decodeString(byteArrayOf(), 106));
    }

    companion object {
        @JvmField
        val logTag = StringDecoder.decodeString(byteArrayOf(), 167);
        @JvmField
        val analyticsTag = NativeStringDecoder.decodeString(byteArrayOf(), 213);
    }
}
