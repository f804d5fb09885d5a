package com.weather.app.core.environment

import com.google.gson.annotations.SerializedName

/** Wind at one hour of a weather answer. */
class ItemBinding {
    @SerializedName("datetime")
    var datetime: String = ""
    @SerializedName("speed")
    var speed: Float = 0f
    @SerializedName("direction")
    var direction: Float = 0f
}
