package com.weather.app.core.environment

import app.weather.core.model.ValueWrapper
import com.google.gson.annotations.SerializedName

/** Air-quality part of an hourly weather answer. */
class AirQuality {
    @SerializedName("aqi")
    var aqi: List<ValueWrapper<Float>>? = null
    @SerializedName("pm25")
    var pm25: List<ValueWrapper<Float>>? = null
}
