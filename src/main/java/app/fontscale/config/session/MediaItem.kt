/*
 * Holds one list item as a Parcelable bean with general display fields (type, source, cover,
 * title, text, link) and a second group for content-feed fields such as hot words, brand, score
 * and channel. The class has no constructor parameters, so every value is a mutable property set
 * after creation. parentRef holds a consumer of ViewBundle, and toString summarises only a subset
 * of the fields.
 */
package app.fontscale.config.session

import android.os.Parcelable
import app.text.builder.impl.StringBuilderHelper
import app.common.text.codec.strings.StringDecoder
import app.clean.util.function.SingleConsumer
import com.y.nativecodec.NativeStringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
open class MediaItem : Parcelable
{
    var type: Int = 0

    // @Transient keeps this callback out of Java serialization.
    @Transient
    var parentRef: SingleConsumer<ViewBundle>? = null
    var source: String? = null
    var extra: String? = null
    var payload: StringPair? = null
    var tags: List<String>? = null
    var visible: Boolean = false
    var selected: Boolean = false
    // Unlike most text fields, code is non-null and starts from NativeStringDecoder's result.
    var code: String = NativeStringDecoder.decodeString(byteArrayOf(), 33)
    var label: String? = null
    var coverUrl: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var artist: String? = null
    var description: String? = null
    var timestamp: Long = -1
    var durationValue: Double = 0.0
    var subtitle: String? = null

    /** The item's link, opened when the row is tapped. */
    var url: String? = null

    // What the CPU feed (Baidu) gives an item.
    var author: String? = null
    var updateTime: String? = null
    var contentClickUrl: String? = null
    var needDownloadApp: Boolean = false
    var baiduLogoUrl: String? = null
    var brandName: String? = null
    var hotId: String? = null
    var hotWord: String? = null
    var score: Int = 0
    // Reuses StringPair, so both parts are read through getFirstText and getSecondText.
    var channel: StringPair? = null
    var images: List<String>? = null

    override fun toString(): String
    {
        // Alternates decoded separators with type, source, thumbnail, description, coverUrl and
        // tags. StringBuilderHelper then appends extra and the final character.
        return StringBuilderHelper.appendAndBuild(
            StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 224)).append(type).append(StringDecoder.decode(byteArrayOf(), 220)).append(source).append(StringDecoder.decode(byteArrayOf(), 92)).append(thumbnail).append(NativeStringDecoder.decodeString(byteArrayOf(), 126)).append(
                    description
                ).append(NativeStringDecoder.decodeString(byteArrayOf(), 49)).append(coverUrl).append(NativeStringDecoder.decodeString(byteArrayOf(), 40)).append(tags).append(NativeStringDecoder.decodeString(byteArrayOf(), 199)), extra, 41.toChar()
        )
    }

    companion object
    {
        // These values are meant for type, which starts at TYPE_ZERO's value. No constant exists
        // for 2.
        const val TYPE_ZERO = 0

        const val TYPE_ONE = 1
        const val TYPE_THREE = 3

        const val TYPE_FOUR = 4

        const val TYPE_FIVE = 5
    }
}
