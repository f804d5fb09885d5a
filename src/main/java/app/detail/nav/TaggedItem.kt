/*
 * A parcelable item with an integer type and optional ids, title, subtitle and footer, all null by
 * default; @Parcelize covers every constructor property.
 */
package app.detail.nav

import android.os.Parcelable
import ads.util.text.codec.strings.StringCodec
import com.y.nativecodec.NativeStringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaggedItem(val type: Int, val ids: List<Int>? = null, val title: String? = null,
                      val subtitle: String? = null, val footer: String? = null) : Parcelable {

    /** The ad name of the banner the result card shows (the footer's). */
    fun bannerSlot(): String? = footer

    /**
     * Puts a decoded label before each property, mixing the two decoders; a null property appears
     * as the text null, and ids uses the list's own toString.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 96) + type +
                NativeStringDecoder.decode(byteArrayOf(), 96) + ids +
                StringCodec.decode(byteArrayOf(), 98) + title +
                StringCodec.decode(byteArrayOf(), 217) + subtitle +
                NativeStringDecoder.decode(byteArrayOf(), 98) + footer + ")"
    }
}
