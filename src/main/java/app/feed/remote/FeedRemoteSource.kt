package app.feed.remote

import androidx.fragment.app.Fragment
import app.log.TaggedLogger
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.StringPair
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * No-op [WidgetHost]: every call is logged, queries report that nothing is
 * available and no fragments are created.
 */
open class FeedRemoteSource : WidgetHost {


    companion object {
        @JvmField
        val TAG: String =
            NativeStringDecoder.decodeString(byteArrayOf(), 216)
    }

    /**
     * Logs a pair of decoded strings through TaggedLogger.DEFAULT, then reports false whatever the
     * device or configuration state.
     */
    override fun isWidgetSupported(): Boolean {
        TaggedLogger.DEFAULT.logRedirect(
            StringDecoder.decode(byteArrayOf(), 38),
            StringDecoder.decode(byteArrayOf(), 164)
        )

        return false
    }

    /**
     * Both arguments are ignored, so callers must handle a null result instead of attaching a
     * fragment.
     */
    override fun createFragment(first: String, second: String): Fragment? {

        TaggedLogger.DEFAULT.logRedirect(
            NativeStringDecoder.decodeString(byteArrayOf(), 68),
            StringDecoder.decode(byteArrayOf(), 195)
        )

        return null
    }

    /**
     * The type is ignored, and the consumer is called synchronously on the caller's thread before
     * this method returns.
     */
    override fun loadWidgets(type: Int, consumer: SingleConsumer<StatusValue<List<StringPair>>>) {

        TaggedLogger.DEFAULT.logRedirect(
            StringDecoder.decode(byteArrayOf(), 97),
            StringDecoder.decode(byteArrayOf(), 33)
        )

        // StatusValue.pass is given only a message and no list, so consumers get no widget data
        // from this path.
        consumer.accept(
            StatusValue.pass(
                message = StringDecoder.decode(byteArrayOf(), 4)
            )
        )
    }

    /**
     * The pair and type are not read; as in loadWidgets, the consumer receives a pass status with
     * a decoded message instead of media items.
     */
    override fun loadWidgetsByType(
        pair: StringPair,
        type: Int,
        consumer: SingleConsumer<StatusValue<List<MediaItem>>>
    ) {

        TaggedLogger.DEFAULT.logRedirect(
            StringDecoder.decode(byteArrayOf(), 182),
            NativeStringDecoder.decodeString(byteArrayOf(), 129)
        )

        consumer.accept(
            StatusValue.pass(
                message = StringDecoder.decode(byteArrayOf(), 127)
            )
        )
    }

    /**
     * Returns false without consulting any configuration.
     */
    override fun isCustomWidgetEnabled(): Boolean {
        TaggedLogger.DEFAULT.logRedirect(
            StringDecoder.decode(byteArrayOf(), 175),
            NativeStringDecoder.decodeString(byteArrayOf(), 62)
        )

        return false
    }

    /**
     * Answers the consumer at once with no items, the same way the typed and category loaders do.
     */
    override fun loadAllWidgets(consumer: SingleConsumer<StatusValue<List<MediaItem>>>) {
        TaggedLogger.DEFAULT.logRedirect(
            StringDecoder.decode(byteArrayOf(), 90),
            NativeStringDecoder.decodeString(byteArrayOf(), 206)
        )
        consumer.accept(
            StatusValue.pass(
                message = NativeStringDecoder.decodeString(byteArrayOf(), 177)
            )
        )
    }

    /**
     * The consumer is told false on every call, so callers waiting for a grant always receive a
     * denial.
     */
    override fun checkPermission(consumer: SingleConsumer<Boolean>) {
        TaggedLogger.DEFAULT.logRedirect(
            NativeStringDecoder.decodeString(byteArrayOf(), 226),
            StringDecoder.decode(byteArrayOf(), 87)
        )

        consumer.accept(false)
    }

    /**
     * Neither slot nor name is read, and the result is null on every call.
     */
    override fun createFragmentForSlot(
        slot: Int,
        name: String
    ): Fragment? {
        TaggedLogger.DEFAULT.logRedirect(
            NativeStringDecoder.decodeString(byteArrayOf(), 163),
            NativeStringDecoder.decodeString(byteArrayOf(), 253)
        )
        return null
    }

    /**
     * The category is ignored; the consumer receives a pass status carrying a decoded message and
     * no list.
     */
    override fun loadWidgetsByCategory(
        category: Int,
        consumer: SingleConsumer<StatusValue<List<MediaItem>>>
    ) {
        TaggedLogger.DEFAULT.logRedirect(
            NativeStringDecoder.decodeString(byteArrayOf(), 204),
            NativeStringDecoder.decodeString(byteArrayOf(), 161)
        )
        consumer.accept(StatusValue.pass(message = NativeStringDecoder.decodeString(byteArrayOf(), 20)))
    }

    /**
     * Reports no outstanding work, so callers waiting for requests to finish can continue straight
     * away.
     */
    override fun hasPendingRequests(): Boolean {
        TaggedLogger.DEFAULT.logRedirect(
            StringDecoder.decode(byteArrayOf(), 63),
            NativeStringDecoder.decodeString(byteArrayOf(), 21)
        )
        return false
    }
}
