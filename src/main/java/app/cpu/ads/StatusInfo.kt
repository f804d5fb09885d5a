/*
 * Status record read by Gson, with name, code and status all set to "" in init so a key the JSON
 * lacks reads as empty. Gson sets the private vals through reflection. isStatusOk compares status
 * with one decoded constant, and hasStatusCode returns exactly that check.
 */
package app.cpu.ads

import com.y.nativecodec.NativeStringDecoder
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder

class StatusInfo : Serializable {
    @SerializedName("name")
    private val name: String

    @SerializedName("c")
    private val code: String

    @SerializedName("status")
    private val status: String

    init {
        this.name = ""
        this.code = ""
        this.status = ""
    }

    fun getStatus(): String = status

    val isStatusOk: Boolean
        get() = status == NativeStringDecoder.decodeString(byteArrayOf(), 88)

    fun hasStatusCode(): Boolean = isStatusOk

    fun getName(): String = name


    fun getCode(): String = code

    override fun toString(): String {
        // Each field is appended after its own decoded label; the last decoded piece and the
        // building of the string are left to TextBuilder.appendDecodedAndBuild.
        val stringBuilder = StringBuilder()
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 6))
            .append(name)
        val decodeString = StringDecoder.decodeString(byteArrayOf(), 85)
        val stringBuilder2 = stringBuilder
            .append(decodeString)
            .append(code)
        val str = NativeStringDecoder.decodeString(byteArrayOf(), 117)
        val stringBuilder3 = stringBuilder2
            .append(str)
            .append(status)
        return TextBuilder.appendDecodedAndBuild(byteArrayOf(), 194, stringBuilder3)
    }
}
