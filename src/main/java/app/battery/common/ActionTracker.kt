/*
 * Turns named user actions into analytics events: each method builds an event string by passing a
 * byte array and an integer to StringDecoder or NativeStringDecoder, then hands it to
 * AnalyticsLogger.sendMessage, ActionReporter.reportTap or ActionReporter.reportClick. The methods
 * share no state and may be called in any order.
 */
package app.battery.common

import app.binding.generated.AnalyticsLogger
import app.kv.store.ActionReporter
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object ActionTracker {
    fun logClickAction() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 55))
    }
    
    fun logViewAction() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 89))
    }
    
    fun logSearchAction() {
        ActionReporter.reportTap(StringDecoder.decode(byteArrayOf(), 116))
    }
    
    fun logShareAction() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 42))
    }
    
    fun logRefreshAction() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 129))
    }
    
    fun logSettingsAction() {
        ActionReporter.reportClick(StringDecoder.decode(byteArrayOf(), 133))
    }
    
    fun logHelpAction() {
        ActionReporter.reportClick(StringDecoder.decode(byteArrayOf(), 46))
    }
    
    fun logBackAction() {
        AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 212))
    }
    
    fun logMenuAction() {
        ActionReporter.reportClick(StringDecoder.decode(byteArrayOf(), 232))
    }
    
    fun logErrorAction() {
        // Unlike most methods here, this uses the native decoder and sends through reportTap
        // rather than sendMessage.
        ActionReporter.reportTap(NativeStringDecoder.decode(byteArrayOf(), 241))
    }
    
    fun logPowerAction() {
        ActionReporter.reportTap(StringDecoder.decode(byteArrayOf(), 81))
    }
    
    fun logChargeAction() {
        ActionReporter.reportTap(StringDecoder.decode(byteArrayOf(), 100))
    }
    
    /**
     * The caller's action text is appended after the decoded prefix, so the reported string is the
     * prefix followed by action, unchanged.
     */
    fun logCustomAction(action: String) {
        ActionReporter.reportTap(StringDecoder.decode(byteArrayOf(), 130) + action)
    }
    
    fun logStartAction() {
        ActionReporter.reportTap(NativeStringDecoder.decode(byteArrayOf(), 2))
    }
    
    fun logExitAction() {
        AnalyticsLogger.sendMessage(NativeStringDecoder.decode(byteArrayOf(), 54))
    }
    
}
