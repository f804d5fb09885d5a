/*
 * Sends analytics events through AnalyticsLogger from a singleton object. Methods without an
 * argument decode one event string and pass it straight to sendMessage. Methods with an argument
 * first get a map from TextBuilder seeded with that argument and store the argument in it under a
 * separately decoded key. They then hand the map, together with AnalyticsLogger, to
 * TextBuilder.reportEvent or trackEvent. Every event name and key comes from StringDecoder or
 * NativeStringDecoder called with an empty byte array and a number, so the literal text is not
 * visible here.
 */
package app.kv.store

import android.content.Context
import app.binding.generated.AnalyticsLogger
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder

object ActionReporter {
    /**
     * The getter reads AppHolder.instance.application on every access, and nothing is cached in
     * the object.
     */
    private val context: Context
        get() = AppHolder.instance.application

    fun reportStartup() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 148))
    }

    fun reportPage(name: String?) {
        val params = TextBuilder.buildMap(byteArrayOf(), 5, name)
        params.put(StringDecoder.decodeString(byteArrayOf(), 134), name)
        TextBuilder.reportEvent(byteArrayOf(), 99, AnalyticsLogger, params)
    }

    fun reportResume() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 11))
    }

    fun reportSearch(keyword: String?) {
        val params = TextBuilder.buildMap(byteArrayOf(), 54, keyword)
        params.put(NativeStringDecoder.decodeString(byteArrayOf(), 161), keyword)
        TextBuilder.reportEvent(byteArrayOf(), 9, AnalyticsLogger, params)
    }

    fun reportShare(target: String?) {
        val params = TextBuilder.buildMap(byteArrayOf(), 18, target)
        params.put(StringDecoder.decodeString(byteArrayOf(), 225), target)
        TextBuilder.reportEvent(byteArrayOf(), 80, AnalyticsLogger, params)
    }

    fun reportLogout() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 188))
    }

    /**
     * Unlike reportPage, reportSearch and the other single-argument methods, this one finishes
     * with trackEvent rather than reportEvent.
     */
    fun reportClick(slot: String?) {
        val params = TextBuilder.buildMap(byteArrayOf(), 183, slot)
        params.put(NativeStringDecoder.decodeString(byteArrayOf(), 221), slot)
        TextBuilder.trackEvent(byteArrayOf(), 174, AnalyticsLogger, params)
    }

    fun reportExit() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 116))
    }

    fun reportInstall() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 226))
    }

    fun reportUpdate() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 28))
    }

    /**
     * The map is seeded from second only, yet both values are put into it under two distinct keys
     * before trackEvent receives it.
     */
    fun reportPair(first: String, second: String?) {
        val params = TextBuilder.buildPairMap(byteArrayOf(), 175, second)
        params.put(StringDecoder.decodeString(byteArrayOf(), 169), first)
        params.put(StringDecoder.decodeString(byteArrayOf(), 179), second)
        TextBuilder.trackEvent(byteArrayOf(), 227, AnalyticsLogger, params)
    }

    fun reportPause() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 113))
    }

    fun reportRetry() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 212))
    }

    fun reportError() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 235))
    }

    fun reportView(screen: String?) {
        // This passes the same number, 54, to buildMap as reportSearch does, but then uses a
        // different key and a different event number.
        val params = TextBuilder.buildMap(byteArrayOf(), 54, screen)
        params.put(StringDecoder.decodeString(byteArrayOf(), 229), screen)
        TextBuilder.reportEvent(byteArrayOf(), 73, AnalyticsLogger, params)
    }

    fun reportTap(section: String?) {
        val params = TextBuilder.buildMap(byteArrayOf(), 249, section)
        params.put(NativeStringDecoder.decodeString(byteArrayOf(), 243), section)
        TextBuilder.reportEvent(byteArrayOf(), 197, AnalyticsLogger, params)
    }
}
