/*
 * A parcelable pair of strings; @Parcelize writes and reads first and second, and toString joins
 * them between decoded labels, ending with a closing parenthesis.
 */
package app.detail.nav

import android.os.Parcelable
import ads.util.text.codec.strings.StringCodec
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NamePair(val first: String, val second: String) : Parcelable {

    override fun toString(): String {
        return StringCodec.decode(byteArrayOf(), 117) + first +
                StringCodec.decode(byteArrayOf(), 168) + second + ")"
    }
}
