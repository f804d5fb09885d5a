/*
 * Wraps a JSON response: a generic data payload beside a status code, message and timestamp, with
 * checks for success and payload presence.
 */
package app.geo.model

import app.common.text.codec.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.y.nativecodec.NativeStringDecoder

class ApiResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    @SerializedName("data")
    var data: T? = null

    @SerializedName("timestamp")
    var timestamp: String = ""

    /**
     * Success means exactly code 200, so the default of 0 counts as failure.
     */
    fun isSuccess(): Boolean {
        return code == 200
    }

    fun hasData(): Boolean {
        return data != null
    }

    /**
     * These aliases delegate to isSuccess or hasData, and body returns data.
     */
    fun isSuccessful(): Boolean = isSuccess()

    fun hasBody(): Boolean = hasData()

    fun hasInfo(): Boolean = hasData()

    fun body(): T? = data

    override fun toString(): String {
        return "${NativeStringDecoder.decode(byteArrayOf(), 83)}$code" +
            "${StringDecoder.decode(byteArrayOf(), 144)}$message" +
            "${StringDecoder.decode(byteArrayOf(), 219)}$data)"
    }
}
