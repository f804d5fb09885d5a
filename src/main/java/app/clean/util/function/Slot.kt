/*
 * Holds an integer index and an optional cache-size entry, with explicit accessor methods for the
 * entry.
 */
package app.clean.util.function

import app.common.text.codec.strings.StringDecoder

/**
 * 保存整数值 [index]（默认 100）以及可能为 null 的条目 [item]。
 */

data class Slot(var index: Int = 100, @get:JvmName("itemValue") @set:JvmName("assignItem") var item: CacheSizeInfo? = null) {
    /**
     * The property's JVM accessors are renamed to itemValue and assignItem, so these methods can
     * use the getItem and setItem names without a clash.
     */
    fun getItem(): CacheSizeInfo? = item

    fun setItem(value: CacheSizeInfo?) {
        item = value
    }

    override fun toString(): String {
        return "${StringDecoder.decodeString(byteArrayOf(), 152)}$index${StringDecoder.decodeString(byteArrayOf(), 177)}$item)"
    }
}
