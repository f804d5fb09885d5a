/*
 * Gson-mapped, serializable wrapper pairing a version string with a typed res payload, and
 * toString prints both between fixed text pieces.
 */
package app.cpu.ads

import com.google.gson.annotations.SerializedName
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.io.Serializable

class VersionedResponse<T> : Serializable {
    @SerializedName("version")
    var version: String = ""

    @SerializedName("res")
    var res: T? = null
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 188) + version + StringDecoder.decode(byteArrayOf(), 106) + res + ')'
    }

}
