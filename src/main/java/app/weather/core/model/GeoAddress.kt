/*
 * Holds a place read by Gson from short JSON keys and derives a display string from it. The
 * address property is rebuilt on every read by buildAddress, which takes the first non-empty value
 * of formatAddress, district, name and fallbackAddress, and puts a segment from appendSegment in
 * front of formatAddress. Gson skips the fields marked @Transient, so cached, fallbackAddress and
 * extra can only be set from code. Identity rests on name and adCode alone, and equals and
 * hashCode use the same pair.
 */
package app.weather.core.model

import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.y.nativecodec.NativeStringDecoder

open class GeoAddress {

    @Transient
    var cached = false
    @SerializedName("n")
    var name = ""
    @SerializedName("ac")
    var adCode = ""
    @SerializedName("lat")
    var latitude = ""
    @SerializedName("lng")
    var longitude = ""
    @SerializedName("formatAddress")
    var formatAddress = ""
    @Transient
    var fallbackAddress = ""
    @SerializedName("formatDistrict")
    var fallbackDetail = ""
    @SerializedName("district")
    var district = ""
    @Transient
    var extra = ""

    val address: String
        get() = buildAddress()

    // Prefixes the formatted district, or else the name, with a separator when it differs from the value.
    private fun appendSegment(builder: StringBuilder, value: String) {
        if (value != fallbackDetail) {
            builder.append(fallbackDetail)
            builder.append(StringDecoder.decode(byteArrayOf(), 101))
        } else if (value != name) {
            builder.append(name)
            builder.append(StringDecoder.decode(byteArrayOf(), 216))
        }
    }

    /**
     * Returns an empty string when all four candidates are empty. A later candidate is used only
     * when every earlier one is empty, so district is ignored whenever formatAddress is set.
     */
    private fun buildAddress(): String {
        val builder = StringBuilder()
        // Example: formatAddress "X" with fallbackDetail "Y" gives "Y", a separator, then "X".
        // When fallbackDetail equals "X" the name is tried instead, and when both match nothing
        // comes before "X".
        if (formatAddress.isNotEmpty()) {
            appendSegment(builder, formatAddress)
            builder.append(formatAddress)
        } else if (district.isNotEmpty()) {
            builder.append(district)
        } else if (name.isNotEmpty()) {
            builder.append(name)
        } else if (fallbackAddress.isNotEmpty()) {
            builder.append(fallbackAddress)
        }
        return builder.toString()
    }

    /**
     * Checks only that both strings are non-empty, not that they parse as numbers.
     */
    fun hasLocation(): Boolean {
        return longitude.isNotEmpty() && latitude.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the runtime classes are compared, an instance of a subclass never equals a plain
        // GeoAddress, even with the same name and adCode.
        if (javaClass != other?.javaClass) return false
        other as GeoAddress
        if (name != other.name) return false
        if (adCode != other.adCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects get equal hashes. Coordinates and
        // address text affect neither method.
        var result = name.hashCode()
        result = 31 * result + adCode.hashCode()
        return result
    }

    override fun toString(): String {
        // Puts strings from the two decoders between the field values. Reading address here runs
        // buildAddress again.
        val builder = StringBuilder()
            .append(NativeStringDecoder.decode(byteArrayOf(), 241)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 124)).append(adCode)
            .append(NativeStringDecoder.decode(byteArrayOf(), 124)).append(longitude)
            .append(NativeStringDecoder.decode(byteArrayOf(), 94)).append(latitude)
            .append(StringDecoder.decode(byteArrayOf(), 119)).append(district)
            .append(StringDecoder.decode(byteArrayOf(), 90)).append(fallbackAddress)
            .append(NativeStringDecoder.decode(byteArrayOf(), 62))
            .append(cached)
            .append(StringDecoder.decode(byteArrayOf(), 173))
            .append(formatAddress)
            .append(StringDecoder.decode(byteArrayOf(), 65)).append(fallbackDetail)
            .append(NativeStringDecoder.decode(byteArrayOf(), 35)).append(address)
        // The finished builder goes to TextBuilder.appendDecoded, and its return value becomes the
        // result.
        return TextBuilder.appendDecoded(byteArrayOf(), 187, builder)
    }
}
