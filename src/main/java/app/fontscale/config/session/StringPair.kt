/*
 * An immutable Parcelable pair of two non-null strings, whose getters simply return the fields.
 */
package app.fontscale.config.session

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StringPair(val first: String,
    val second: String) : Parcelable
{

    fun getSecondText(): String
    {
        return second
    }

    fun getFirstText(): String
    {
        return first
    }
}
