/*
 * Parcelable playback settings whose stored fields carry short Gson names, while dirty, index and
 * count are marked transient and so are left out of Gson's JSON.
 */
package app.detail.nav

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
open class PlaybackState() : Parcelable {
        @SerializedName("ra")  var repeatAll: Boolean  = false
        @SerializedName("t")   var type: Int           = 0
        @SerializedName("update") var updateTime: Long = 0
        @Transient var dirty: Boolean = false
        @SerializedName("iac") var autoPlay: Boolean = false
        @Transient var index: Int    = 0
        @Transient var count: Int    = 0

        /**
         * Runs the empty primary constructor first, then overwrites each field it takes; repeatAll
         * has no parameter and keeps false.
         */
        constructor(
                type: Int,
                updateTime: Long = 0,
                dirty: Boolean = false,
                autoPlay: Boolean = false,
                index: Int = 0,
                count: Int = 0
        ) : this() {
                this.type = type
                this.updateTime = updateTime
                this.dirty = dirty
                this.autoPlay = autoPlay
                this.index = index
                this.count = count
        }
}
