/*
 * Holds the answer of an IP location lookup as Gson maps it, with every field private and read
 * through a getter property. latLngValue parses location through PointParser on each read.
 * updateLatLng writes only the private latLng field.
 */
package app.geo.model

import app.geo.parse.PointParser
import app.geo.point.Point2
import com.google.gson.annotations.SerializedName
import com.y.nativecodec.NativeStringDecoder

data class IpLocation(
    @SerializedName("adcode") private val adcode: String,
    @SerializedName("city") private val city: String,
    @SerializedName("country") private val country: String,
    @SerializedName("district") private val district: String,
    @SerializedName("info") private val info: String,
    @SerializedName("infocode") private val infoCode: String,
    @SerializedName("ip") private val ip: String,
    @SerializedName("isp") private val isp: String,
    @SerializedName("location") private val location: String,
    @SerializedName("province") private val province: String,
    @SerializedName("status") private val status: String,
    @SerializedName("invTime") private val invTime: String = NativeStringDecoder.decode(byteArrayOf(), 84)
) {
    private var latLng: Point2 = Point2(-1.0, -1.0)

    val ispValue: String get() = isp
    val infoText: String get() = info
    val districtName: String get() = district
    val cityName: String get() = city
    val adcodeText: String get() = adcode
    val infoCodeText: String get() = infoCode
    val ipText: String get() = ip

    // invTime holds seconds; a value that does not parse gives 0
    val invTimeMillis: Long get() = try {
        // For example, "90" gives 90000, and "9.5" gives 0 because toLong accepts whole numbers
        // only.
        invTime.toLong() * 1000
    } catch (e: Exception) { 0 }
    val provinceName: String get() = province

    val latLngValue: Point2
        get() = PointParser.parsePointOrDefault(location)

    fun updateLatLng(latLng: Point2) {
        this.latLng = latLng
    }

    val locationText: String get() = location

    val invTimeText: String get() = invTime

    val countryName: String get() = country

    val statusText: String get() = status
}
