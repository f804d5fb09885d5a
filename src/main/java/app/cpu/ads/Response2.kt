/*
 * Generic response envelope mapped by Gson from the errno, sid and data fields, serializable and
 * open for subclassing.
 */
package app.cpu.ads

import com.google.gson.annotations.SerializedName
import app.common.text.codec.strings.StringDecoder
import java.io.Serializable

open class Response2<T : Any> : Serializable {
    /**
     * Stays -1 when the JSON omits errno, since the no-arg constructor runs the initializers.
     */
    @SerializedName("errno")
    var errorCode = -1

    @SerializedName("sid")
    var sessionId: String = ""

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return StringBuilder().append(StringDecoder.decode(byteArrayOf(), 52)).append(errorCode)
            .append(StringDecoder.decode(byteArrayOf(), 71))
            .append(sessionId)
            .append(StringDecoder.decode(byteArrayOf(), 163))
            .append(data)  .append(')')
            .toString()
    }

}
