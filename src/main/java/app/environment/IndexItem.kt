package app.environment

import com.google.gson.annotations.SerializedName

/** A life index of a day: its level and the text that goes with it. */
open class IndexItem {
    @SerializedName("index")
    var index = 0
    @SerializedName("desc")
    var desc: String? = null
}
