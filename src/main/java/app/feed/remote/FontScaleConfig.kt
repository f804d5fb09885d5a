/*
 * Holds process-wide font-scale settings in one lazily created instance reached through
 * getInstance or getConfig. Font level reads and writes go straight to FontScaleManager's shared
 * instance, whose LiveData is also exposed here, while stateLiveData carries the current
 * CpuAdSetting inside a StatusValue. Widget controllers are grouped by a string key, and addItem
 * returns the instance so calls can be chained.
 */
package app.feed.remote

import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.clean.util.function.StatusValue
import app.fontscale.config.session.CpuAdSetting
import app.fontscale.config.session.WidgetController
import app.fontscale.config.session.WidgetEventListener
import com.y.nativecodec.NativeStringDecoder

class FontScaleConfig {
    companion object {
        /**
         * 基础Key
         */
        @JvmField
        val DEFAULT_KEY: String = NativeStringDecoder.decode(byteArrayOf(), 117)

        /**
         * Created on the first call to either accessor; Kotlin's lazy synchronizes that first
         * creation by default.
         */
        private val shared by lazy { FontScaleConfig() }

        @JvmStatic
        fun getInstance(): FontScaleConfig {
            return shared
        }

        /** The same as [getInstance], under the name the CPU feed loader uses. */
        @JvmStatic
        fun getConfig(): FontScaleConfig = shared
    }

    //事件处理
    var callback: WidgetEventListener? = null
    var mode = 0
    val stateLiveData = MutableLiveData<StatusValue<CpuAdSetting>>()
    val fontScaleLiveData: MutableLiveData<Float> = FontScaleManager.getInstance().fontScaleLiveData

    //fontScale 状态是否开启
    var enabled = true
    val isEnabled: Boolean
        get() = enabled

    fun mode(): Int = mode

    //fontScale 状态是否可见
    var visible = true
    //fontScale 状态恢复设置时间
    var timeoutMillis: Long = 1000 * 60 * 3 //3minute 3分钟
    //是否actiive
    var active = true
    //fontScale 支持的 级别支持
    var minLevel = 0x1
    var maxLevel = 0x3
    var defaultLevel = 0x3


    // key 对应其组件列表
    val items: MutableMap<String, MutableList<WidgetController>> = ArrayMap()

    var label = ""

    fun addItem(name: String, controller: WidgetController): FontScaleConfig {

        // The list is made on the first add for a key, and duplicates are kept, so adding one
        // controller twice under a key yields two entries.
        items.getOrPut(name, { mutableListOf() }).add(controller)

        return this
    }

    fun removeItems(name: String) {
        items.remove(name)
    }

    /**
     * 获取当前状态
     */
    val currentState: CpuAdSetting?
        get() = stateLiveData.value?.payload

    fun setFontLevel2(level: Int): FontScaleConfig {
        FontScaleManager.getInstance().setFontLevel(level)

        return this
    }

    fun getFontLevel2(): Int {
        return FontScaleManager.getInstance().fontLevel
    }

    /**
     * Returns null, not an empty list, for a key that was never added or was removed by
     * removeItems.
     */
    fun getItemsFor(name: String): List<WidgetController>? {
        return items[name]
    }
}
