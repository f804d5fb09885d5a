/*
 * Receives ad playback callbacks, logs each event with an elapsed-time reading, and forwards it as
 * an Action through the inherited post methods. Error and failure callbacks are logged but not
 * forwarded while isResumed() reports true. setTitle and setMessage let callers push text
 * directly, as SHOW and FINISH actions.
 */
package app.delay.task

import ad.feed.view.AdItem
import ad.feed.view.AdManager2.PlayCallback
import ad.feed.view.ReportData
import app.events.reporting.Action
import app.log.TaggedLogger
import app.log.e
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * 广告监听、通知UI更新
 */
class EventLogger(
    private val name: String
) : MainThreadDispatcher(), PlayCallback {

    /**
     * Log tag built once per instance from a decoded prefix and the constructor name, closed with
     * a bracket.
     */
    private val tag = "${StringDecoder.decode(byteArrayOf(), 86)}$name]"

    override fun onPlayStart(ad: AdItem?) {
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 124))
            .append(getElapsedMillis())
        TaggedLogger.e(tag, TextDecoder.appendDecodedAlt(byteArrayOf(), 211, builder))
        postAction(Action.SHOW)
    }

    override fun onPlayComplete(ad: AdItem?) {
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 241))
            .append(getElapsedMillis())
        TaggedLogger.e(tag, TextDecoder.appendDecodedAlt(byteArrayOf(), 149, builder))
        postAction(Action.COMPLETE)
    }

    override fun onPlayClose(ad: AdItem?) {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 223))
            .append(getElapsedMillis())
        TaggedLogger.e(tag, TextDecoder.appendDecodedAlt(byteArrayOf(), 89, builder))
        postAction(Action.CLOSE)
    }

    override fun onPlayReward(ad: AdItem?) {
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 151))
            .append(getElapsedMillis())
        // Reward logging uses appendDecoded, while start, complete and close use the Alt variant.
        TaggedLogger.e(tag, TextDecoder.appendDecoded(byteArrayOf(), 119, builder))
        postAction(Action.REWARD)
    }

    override fun onPlayError(ad: AdItem?, data: ReportData?) {
        // Error logs carry the report data as JSON. With null data, the template inserts the text
        // "null".
        TaggedLogger.e(tag, "${StringDecoder.decode(byteArrayOf(), 200)}${getElapsedMillis()}${StringDecoder.decode(byteArrayOf(), 194)}${data?.toJson()}")
        // While resumed, the error is only logged, and no ERROR action is posted.
        if (isResumed()) return
        postAction(Action.ERROR)
    }

    override fun onPlayFailed(data: ReportData?) {
        TaggedLogger.e(tag, "${NativeStringDecoder.decode(byteArrayOf(), 221)}${getElapsedMillis()}${NativeStringDecoder.decode(byteArrayOf(), 23)}${data?.toJson()}")
        // Same resumed guard as onPlayError, so both error routes behave alike.
        if (isResumed()) return
        postAction(Action.ERROR)
    }

    override fun onElapsed() {
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 165))
            .append(getElapsedMillis())
        TaggedLogger.e(tag, TextDecoder.appendDecoded(byteArrayOf(), 135, builder))
        // Expiry is posted as FINISH with fixed text, unlike onPlayComplete, which posts COMPLETE
        // without text.
        postActionWithText(Action.FINISH, StringDecoder.decode(byteArrayOf(), 240))
    }

    /**
     * The default title uses NativeStringDecoder with the same index that onElapsed passes to
     * StringDecoder for its text.
     */
    fun setTitle(title: String = NativeStringDecoder.decode(byteArrayOf(), 240)) {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 161))
            .append(getElapsedMillis())
        TaggedLogger.e(tag, TextDecoder.appendDecoded(byteArrayOf(), 163, builder))
        // Title updates reuse the SHOW action and carry the text through postActionWithText.
        postActionWithText(Action.SHOW, title)
    }

    fun setMessage(message: String = NativeStringDecoder.decode(byteArrayOf(), 130)) {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 214))
            .append(getElapsedMillis())
        TaggedLogger.e(tag, TextDecoder.appendDecodedAlt(byteArrayOf(), 154, builder))
        // Messages go out as FINISH, the same action onElapsed sends, so the two posts differ only
        // in the text passed.
        postActionWithText(Action.FINISH, message)
    }
}
