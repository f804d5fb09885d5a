package app.events

import android.content.Context
import app.binding.generated.AnalyticsLogger
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder

// Each reporting call builds a parameter map (or a bare event name) and hands it to AnalyticsLogger.
object EventReporter {

    private val context: Context
        get() = AppHolder.getApplication()

    fun trackEvent1(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 108, value)
        map.put(StringDecoder.decodeString(byteArrayOf(), 141), value)
        TextDecoder.trackEvent(byteArrayOf(), 18, AnalyticsLogger, map)
    }

    fun trackEvent2() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 248))
    }

    fun trackEvent3(param1: String, param2: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 222, param2)
        map.put(StringDecoder.decodeString(byteArrayOf(), 54), param1)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 207), param2)
        TextDecoder.trackEvent(byteArrayOf(), 42, AnalyticsLogger, map)
    }

    fun trackEvent4(param1: String, param2: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 43, param2)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 53), param1)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 134), param2)
        TextDecoder.trackEvent(byteArrayOf(), 21, AnalyticsLogger, map)
    }

    fun trackEvent5(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 59, value)
        map.put(StringDecoder.decodeString(byteArrayOf(), 199), value)
        TextDecoder.trackEvent(byteArrayOf(), 100, AnalyticsLogger, map)
    }

    fun trackEvent6(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 161, value)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 7), value)
        TextDecoder.trackEvent(byteArrayOf(), 19, AnalyticsLogger, map)
    }

    fun trackEvent7() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 14))
    }

    fun trackEvent8() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 173))
    }

    fun trackEvent9(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 32, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 50), value)

        TextDecoder.trackEvent(byteArrayOf(), 188, AnalyticsLogger, map)
    }

    fun trackEvent10() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 95))
    }

    fun trackEvent11() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 248))
    }

    fun trackEvent12(param1: String, param2: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 160, param2)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 106), param1)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 4), param2)

        TextDecoder.trackEvent(byteArrayOf(), 5, AnalyticsLogger, map)
    }

    fun trackEvent13(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 112, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 129), value)

        TextDecoder.trackEvent(byteArrayOf(), 69, AnalyticsLogger, map)
    }

    fun trackEvent14() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 45))
    }

    fun trackEvent15(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 129, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 4), value)

        TextDecoder.trackEvent(byteArrayOf(), 71, AnalyticsLogger, map)
    }

    fun trackEvent16(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 224, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 173), value)

        TextDecoder.trackEvent(byteArrayOf(), 26, AnalyticsLogger, map)
    }

    fun trackEvent17(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 213, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 162), value)

        TextDecoder.logEvent(byteArrayOf(), 180, AnalyticsLogger, map)
    }

    fun trackEvent18(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 83, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 105), value)

        TextDecoder.logEvent(byteArrayOf(), 107, AnalyticsLogger, map)
    }

    fun trackEvent19(param1: String, param2: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 191, param2)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 39), param1)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 71), param2)

        TextDecoder.logEvent(byteArrayOf(), 22, AnalyticsLogger, map)
    }


    fun trackEvent20(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 205, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 138), value)

        TextDecoder.trackEvent(byteArrayOf(), 238, AnalyticsLogger, map)
    }

    fun trackEvent21(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 172, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 62), value)

        TextDecoder.logEvent(byteArrayOf(), 136, AnalyticsLogger, map)
    }

    fun trackEvent22() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 177))
    }



    fun trackEvent23(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 81, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 199), value)

        TextDecoder.logEvent(byteArrayOf(), 50, AnalyticsLogger, map)
    }

    fun trackEvent24(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 232, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 178), value)

        TextDecoder.logEvent(byteArrayOf(), 231, AnalyticsLogger, map)
    }

    fun trackEvent25(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 235, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 82), value)

        TextDecoder.logEvent(byteArrayOf(), 212, AnalyticsLogger, map)
    }

    fun trackEvent26(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 13, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 216), value)

        TextDecoder.logEvent(byteArrayOf(), 162, AnalyticsLogger, map)
    }

    fun trackEvent27() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 33))
    }

    fun trackEvent28(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 87, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 43), value)

        TextDecoder.logEvent(byteArrayOf(), 85, AnalyticsLogger, map)
    }

    fun trackEvent29(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 71, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 24), value)

        TextDecoder.logEvent(byteArrayOf(), 36, AnalyticsLogger, map)
    }

    fun trackEvent30() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 120))
    }

    fun trackEvent31(param1: String, param2: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 1, param2)

        map.put(StringDecoder.decodeString(byteArrayOf(), 228), param1)
        map.put(StringDecoder.decodeString(byteArrayOf(), 114), param2)

        TextDecoder.trackEvent(byteArrayOf(), 241, AnalyticsLogger, map)
    }

    fun trackEvent32(param1: String, param2: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 79, param2)

        map.put(StringDecoder.decodeString(byteArrayOf(), 43), param1)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 73), param2)

        TextDecoder.logEvent(byteArrayOf(), 19, AnalyticsLogger, map)
    }

    fun trackEvent33() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 114))
    }

    fun trackEvent34() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 230))
    }

    fun trackEvent35() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 173))
    }

    fun trackEvent36(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 248, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 25), value)

        TextDecoder.trackEvent(byteArrayOf(), 173, AnalyticsLogger, map)
    }

    fun trackEvent37() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 52))
    }

    fun trackEvent38(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 125, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 212), value)

        TextDecoder.logEvent(byteArrayOf(), 47, AnalyticsLogger, map)
    }

    fun trackEvent39() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 201))
    }

    fun trackEvent40(param1: String, param2: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 209, param2)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 47), param1)
        map.put(StringDecoder.decodeString(byteArrayOf(), 149), param2)

        TextDecoder.trackEvent(byteArrayOf(), 9, AnalyticsLogger, map)
    }

    fun trackEvent41() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 246))
    }

    fun trackEvent42(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 85, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 249), value)

        TextDecoder.logEvent(byteArrayOf(), 72, AnalyticsLogger, map)
    }

    fun trackEvent43(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 170, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 192), value)

        TextDecoder.logEvent(byteArrayOf(), 29, AnalyticsLogger, map)
    }

    fun trackEvent44(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 59, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 31), value)

        TextDecoder.logEvent(byteArrayOf(), 169, AnalyticsLogger, map)
    }

    fun trackEvent45(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 114, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 1), value)

        TextDecoder.trackEvent(byteArrayOf(), 236, AnalyticsLogger, map)
    }


    fun trackEvent46() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 60))
    }

    fun trackEvent47(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 231, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 46), value)

        TextDecoder.trackEvent(byteArrayOf(), 2, AnalyticsLogger, map)
    }

    fun trackEvent48() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 185))
    }

    fun trackEvent49() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 67))
    }

    fun trackEvent50() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 123))
    }

    fun trackEvent51(param1: String, param2: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 112, param2)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 0), param1)
        map.put(StringDecoder.decodeString(byteArrayOf(), 52), param2)

        TextDecoder.logEvent(byteArrayOf(), 236, AnalyticsLogger, map)
    }

    fun trackEvent52(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 53, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 225), value)

        TextDecoder.trackEvent(byteArrayOf(), 219, AnalyticsLogger, map)
    }

    fun trackEvent53(param1: String, param2: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 252, param2)

        map.put(StringDecoder.decodeString(byteArrayOf(), 124), param1)
        map.put(StringDecoder.decodeString(byteArrayOf(), 190), param2)

        TextDecoder.logEvent(byteArrayOf(), 149, AnalyticsLogger, map)
    }

    fun trackEvent54() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 93))
    }

    fun trackEvent55() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 191))
    }

    fun trackEvent56() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 174))
    }

    fun trackEvent57() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 101))
    }

    fun trackEvent58() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 111))
    }

    fun trackEvent59(param1: String, param2: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 52, param2)

        map.put(StringDecoder.decodeString(byteArrayOf(), 247), param1)
        map.put(StringDecoder.decodeString(byteArrayOf(), 26), param2)

        TextDecoder.trackEvent(byteArrayOf(), 225, AnalyticsLogger, map)
    }

    fun trackEvent60(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 157, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 103), value)

        TextDecoder.trackEvent(byteArrayOf(), 225, AnalyticsLogger, map)
    }

    fun trackEvent61() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 80))
    }

    fun trackEvent62(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 91, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 191), value)

        TextDecoder.trackEvent(byteArrayOf(), 231, AnalyticsLogger, map)
    }

    fun trackEvent63(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 76, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 29), value)

        TextDecoder.trackEvent(byteArrayOf(), 197, AnalyticsLogger, map)
    }

    fun trackEvent64(value: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 23, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 29), value)

        TextDecoder.logEvent(byteArrayOf(), 82, AnalyticsLogger, map)
    }

    fun trackEvent65() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 230))
    }

    fun trackEvent66(param1: String, param2: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 111, param2)

        map.put(StringDecoder.decodeString(byteArrayOf(), 41), param1)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 83), param2)

        TextDecoder.logEvent(byteArrayOf(), 75, AnalyticsLogger, map)
    }

    fun trackEvent67(param1: String, param2: String, param3: String, param4: String?) {
        val map = TextDecoder.createMap(byteArrayOf(), 182, param4)

        map.put(StringDecoder.decodeString(byteArrayOf(), 89), param1)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 135), param2)
        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 144), param3)
        map.put(StringDecoder.decodeString(byteArrayOf(), 219), param4)

        TextDecoder.trackEvent(byteArrayOf(), 171, AnalyticsLogger, map)
    }

    fun trackEvent68() {
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 14))
    }

    fun trackEvent69() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 24))
    }

    fun trackEvent70(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 151, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 74), value)

        TextDecoder.logEvent(byteArrayOf(), 115, AnalyticsLogger, map)
    }

    fun trackEvent71(param1: String, param2: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 229, param2)

        map.put(StringDecoder.decodeString(byteArrayOf(), 109), param1)
        map.put(StringDecoder.decodeString(byteArrayOf(), 230), param2)

        TextDecoder.logEvent(byteArrayOf(), 173, AnalyticsLogger, map)
    }

    fun trackEvent72(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 158, value)

        map.put(NativeStringDecoder.decodeString(byteArrayOf(), 21), value)

        TextDecoder.trackEvent(byteArrayOf(), 135, AnalyticsLogger, map)
    }

    fun trackEvent73(value: String?) {
        val map = TextDecoder.createMapAlt(byteArrayOf(), 43, value)

        map.put(StringDecoder.decodeString(byteArrayOf(), 6), value)

        TextDecoder.trackEvent(byteArrayOf(), 101, AnalyticsLogger, map)
    }

    fun trackEvent74() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decodeString(byteArrayOf(), 170))
    }

    // The same calls under the names other screens use.
    val Analytics: EventReporter
        get() = this

    fun trackPageShow() = trackEvent56()

    fun trackBrightness(value: String?) = trackEvent24(value)

    fun trackReplay(param1: String, param2: String?) = trackEvent3(param1, param2)

    /** The clean page's events: a scan's size, source, kind and time; the page; a result; an action. */
    fun trackEvent3(param1: String, param2: String, param3: String, param4: String?) = trackEvent67(param1, param2, param3, param4)

    fun trackPage(param1: String, param2: String?) = trackEvent40(param1, param2)

    fun trackResult(param1: String, param2: String?) = trackEvent3(param1, param2)

    fun trackAction(value: String?) = trackEvent(value)

    fun trackReplayEvent(param1: String, param2: String?) = trackEvent3(param1, param2)

    fun trackEvent(param1: String, param2: String?) = trackEvent3(param1, param2)

    fun trackDefaultPlay(param1: String, param2: String?) = trackEvent40(param1, param2)

    fun reportNavigationClick() = trackEvent2()

    fun trackPlayEvent(param1: String, param2: String?) = trackEvent40(param1, param2)

    fun trackPrepareEvent(param1: String, param2: String?) = trackEvent40(param1, param2)

    fun trackEvent(value: String?) {
        AnalyticsLogger.trackEvent("event", hashMapOf("value" to (value ?: "")))
    }

    fun reportEvent(value: String?) = trackEvent(value)

    fun reportPageShown() {
        AnalyticsLogger.sendMessage("page_shown")
    }

    fun trackSettingsShow() {
        AnalyticsLogger.sendMessage("settings_show")
    }

    fun trackSpecialPermissionClick() {
        AnalyticsLogger.sendMessage("special_permission_click")
    }

    fun trackEnabled(value: String?) {
        AnalyticsLogger.trackEvent("enabled", hashMapOf("value" to (value ?: "")))
    }

    fun trackDisabled(value: String?) {
        AnalyticsLogger.trackEvent("disabled", hashMapOf("value" to (value ?: "")))
    }
}
