package app.weather.core.model

import com.google.gson.annotations.SerializedName

/** The daily part of a weather answer, one entry a day; the repository checks its result code. */
class ListModel {
    @SerializedName("code")
    var code: String? = null
    @SerializedName("temperature")
    var temperature: List<Range>? = null
    @SerializedName("skycon")
    var skycon: List<ValueWrapper<String>>? = null

    /** A day's lowest and highest value. */
    class Range : EntryRowBinding() {
        @SerializedName("max")
        var max = 0f
        @SerializedName("min")
        var min = 0f
    }
}
