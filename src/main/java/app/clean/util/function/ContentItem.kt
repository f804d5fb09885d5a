package app.clean.util.function

import android.graphics.drawable.Drawable
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

/**
 * 展示项。
 *
 * 字段说明：
 * - [type] 类别，默认 1
 * - [name] 名称
 * - [description] 描述
 * - [icon] 展示图标
 * - [timestamp] 时间戳
 * - [meta] 关联记录，可能为空
 * - [entries] 条目列表，可能为空
 * - [count] 数量，默认 -1
 */

data class ContentItem(
    var type: Int? = 1,
    var name: String = "",
    var description: String = "",
    var icon: Drawable? = null,
    var timestamp: Long = 0,
    var meta: ItemRecord? = null,
    var entries: List<MediaItem>? = null,
    var count: Int = -1
) {
    /** [name] and [entries] under the names the clean list reads; [timestamp] holds the size. */
    var title: String
        get() = name
        set(value) { name = value }

    var children: List<MediaItem>?
        get() = entries
        set(value) { entries = value }

    var totalSize: Long
        get() = timestamp
        set(value) { timestamp = value }

    val value: Long
        get() = timestamp

    val keyValue: ItemRecord?
        get() = meta

    override fun toString(): String {
        return "${StringDecoder.decodeString(byteArrayOf(), 93)}$type${StringDecoder.decodeString(byteArrayOf(), 251)}$name${StringDecoder.decodeString(byteArrayOf(), 250)}$description${NativeStringDecoder.decodeString(byteArrayOf(), 129)}$timestamp${StringDecoder.decodeString(byteArrayOf(), 88)}${entries?.size}"
    }
}
