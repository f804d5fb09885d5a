package app.cpu.ads

import app.serial.json.annotation.SerializedName
import app.util.text.codec.strings.StringDecoder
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
