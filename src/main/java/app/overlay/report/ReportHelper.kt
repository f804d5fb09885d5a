/*
 * Shared helpers for ad overlays. They copy an ad's request fields into a RequestConfig, build log
 * text for an ad, its report data or an event type, and forward exposure, click and close actions
 * to the ad. They also strip OverlayView children from a ViewGroup and answer type questions from
 * the current page config catalog. The object keeps no state besides its log tag.
 */
package app.overlay.report

import ad.feed.view.AdItem
import android.view.View
import android.view.ViewGroup
import app.banner.load.PageLoader
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.events.reporting.Action
import app.log.TaggedLogger
import app.log.channel.LogChannel
import app.overlay.view.OverlayView
import app.request.config.RequestConfig
import com.y.nativecodec.NativeStringDecoder
import java.util.Locale

/**
 * 请求描述、参数填充、事件分发与覆盖视图清理。
 */
internal object ReportHelper {

    @JvmField
    val LOG_TAG: String = NativeStringDecoder.decode(byteArrayOf(), 132)

    /**
     * A null advert changes nothing. Otherwise tag gets the ad's lowercased URL or an empty
     * string, and statusCode is copied. Each entry of outParams.headers is added to the ad, so
     * headers flow from the config to the ad while the other fields flow the other way. Header
     * keys and values are cast to String.
     */
    fun fillParams(advert: AdItem?, outParams: RequestConfig) {
        if (advert != null) {
            outParams.tag = advert.url()?.lowercase(Locale.getDefault()).orEmpty()
            outParams.statusCode = advert.statusCode()
            val headers = outParams.headers
            headers?.let {
                it.entries
                    .forEach { entry ->
                        advert.addHeader(entry.key as String, entry.value as String)
                    }
            }
        }
    }

    /**
     * A null advert yields one fixed decoded string. Otherwise six decoded labels each precede a
     * field, from slot id through status code, with the URL lowercased in the default locale.
     */
    fun describeRequest(advert: AdItem?): String =
        if (advert == null) {
            NativeStringDecoder.decode(byteArrayOf(), 141)
        } else {
            "${StringDecoder.decode(byteArrayOf(), 13)}${advert.slotId()}" +
                "${StringDecoder.decode(byteArrayOf(), 74)}${advert.type}" +
                "${StringDecoder.decode(byteArrayOf(), 195)}${advert.placement()}" +
                "${StringDecoder.decode(byteArrayOf(), 10)}${advert.url().lowercase(Locale.getDefault())}" +
                "${NativeStringDecoder.decode(byteArrayOf(), 78)}${advert.priority()}" +
                "${StringDecoder.decode(byteArrayOf(), 26)}${advert.statusCode()}"
        }

    /**
     * Returns an empty string unless type is TYPE_1 and both the ad and its report data exist.
     * Each of eventId, pageId and sceneId is wrapped in its own prefix and suffix only when
     * non-empty, while extra gets only a prefix. TextBuilder.finish completes the text.
     */
    fun formatDetails(advert: AdItem?, type: Int): String {
        if (type != AdItem.TYPE_1) return ""
        val details = advert ?: return ""
        val reportData = details.reportData() ?: return ""
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 215))
        if (!reportData.eventId.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 16))
            builder.append(reportData.eventId)
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 109))
        }
        if (!reportData.pageId.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 113))
            builder.append(reportData.pageId)
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 151))
        }
        if (!reportData.sceneId.isNullOrEmpty()) {
            builder.append(NativeStringDecoder.decode(byteArrayOf(), 127))
            builder.append(reportData.sceneId)
            builder.append(StringDecoder.decode(byteArrayOf(), 91))
        }
        if (!reportData.extra.isNullOrEmpty()) {
            builder.append(StringDecoder.decode(byteArrayOf(), 232))
            builder.append(reportData.extra)
        }
        return TextBuilder.finish(byteArrayOf(), 227, builder)
    }

    fun dispatchEvent(advert: AdItem, event: Action) {
        TaggedLogger.logDetail(
            LogChannel.MAIN,
            NativeStringDecoder.decode(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 72) + event
        )
        // Actions other than exposure, click and close are only logged.
        when (event) {
            Action.ACTION_EXPOSURE -> advert.onExpose()
            Action.ACTION_CLICK -> advert.onClicked()
            Action.ACTION_CLOSE -> advert.onClose()
            else -> Unit
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing while walking indices
     * would shift later children down and skip one. The list is only created once an overlay is
     * found.
     */
    fun removeOverlayViews(viewGroup: ViewGroup) {
        var removeList: MutableList<View>? = null
        val count = viewGroup.childCount
        for (index in 0 until count) {
            val child = viewGroup.getChildAt(index)
            if (child is OverlayView) {
                if (removeList == null) {
                    removeList = ArrayList()
                }
                removeList.add(child)
            }
        }
        if (!removeList.isNullOrEmpty()) {
            for (child in removeList) {
                viewGroup.removeView(child)
            }
        }
    }

    /**
     * These three checks read the current config's catalog on every call and answer false when
     * there is no catalog.
     */
    fun isAllowed(type: String): Boolean =
        PageLoader.ConfigManager.current().catalog?.isOtherType(type) ?: false

    fun isIgnored(type: String): Boolean =
        PageLoader.ConfigManager.current().catalog?.isOptionTypeName(type) ?: false

    fun matchesFilter(type: String): Boolean =
        PageLoader.ConfigManager.current().catalog?.isSingleType(type) ?: false

    /** Whether a loaded ad of the type is kept in the ad cache: the same types the cache serves. */
    fun isAdTypeAllowed(type: String): Boolean = matchesFilter(type)

    /** Logs an event of the ad and passes it on (exposure, click and close reach the ad). */
    fun logAdEvent(advert: AdItem, event: Action) = dispatchEvent(advert, event)

    fun getAdRepositoryLabel(advert: AdItem?): String = describeRequest(advert)

    /**
     * The result is the type's name followed by the type in brackets, so an unknown type such as
     * 99 gives only "[99]".
     */
    fun eventName(type: Int): String = "${when (type) {
        AdItem.TYPE_2 -> StringDecoder.decode(byteArrayOf(), 53)
        AdItem.TYPE_1 -> StringDecoder.decode(byteArrayOf(), 42)
        AdItem.TYPE_7 -> StringDecoder.decode(byteArrayOf(), 235)
        AdItem.TYPE_3 -> NativeStringDecoder.decode(byteArrayOf(), 241)
        AdItem.TYPE_4 -> NativeStringDecoder.decode(byteArrayOf(), 127)
        AdItem.TYPE_5 -> NativeStringDecoder.decode(byteArrayOf(), 184)
        AdItem.TYPE_6 -> StringDecoder.decode(byteArrayOf(), 233)
        AdItem.TYPE_8 -> NativeStringDecoder.decode(byteArrayOf(), 111)
        else ->""}}[$type]"
}
