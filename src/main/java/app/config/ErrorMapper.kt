/*
 * Turns a message, a numeric code, or a caught Throwable into a one-entry ArrayMap of strings. Its
 * keys and fixed values are produced by the two decoders. mapOfError chooses the entry by
 * exception type, carrying the HTTP code or the ApiStateException statusCode where one exists, and
 * uses a fixed fallback pair for any other error.
 */
package app.config

import android.net.ParseException
import androidx.collection.arrayMapOf
import com.google.gson.JsonParseException
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

object ErrorMapper {

    /**
     * JvmField exposes these keys to Java callers as plain static fields rather than getter calls.
     */
    @JvmField
    val typeKey: String = StringDecoder.decode(byteArrayOf(), 212)
    @JvmField
    val valueKey: String = NativeStringDecoder.decode(byteArrayOf(), 19)
    @JvmField
    val sourceKey: String = StringDecoder.decode(byteArrayOf(), 4)
    @JvmField
    val detailKey: String = NativeStringDecoder.decode(byteArrayOf(), 10)
    private val reasonKey: String = NativeStringDecoder.decode(byteArrayOf(), 72)
    private val errorKey: String = StringDecoder.decode(byteArrayOf(), 101)
    private val messageKey: String = NativeStringDecoder.decode(byteArrayOf(), 82)

    @JvmStatic
    fun mapOfMessage(message: String): Map<String, String> =
        arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 251) to message)

    /**
     * Stores the code as decimal text, so 404 becomes "404".
     */
    @JvmStatic
    fun mapOfCode(code: Int): Map<String, String> =
        arrayMapOf(StringDecoder.decode(byteArrayOf(), 252) to code.toString())

    // Builds a single encoded key/value entry describing the kind of failure
    @JvmStatic
    fun mapOfError(error: Throwable): Map<String, String> {
        // The first matching branch wins, so a subclass of an earlier type would take that earlier
        // branch. For ApiStateException, the value is a decoded prefix followed by statusCode, so
        // 503 appends "503". The else branch means every Throwable still yields exactly one entry.
        val property = when (error) {
            is HttpException -> NativeStringDecoder.decode(byteArrayOf(), 55) to
                error.code().toString()
            is JsonParseException -> NativeStringDecoder.decode(byteArrayOf(), 87) to
                NativeStringDecoder.decode(byteArrayOf(), 78)
            is JSONException -> StringDecoder.decode(byteArrayOf(), 161) to
                StringDecoder.decode(byteArrayOf(), 60)
            is ParseException -> NativeStringDecoder.decode(byteArrayOf(), 20) to
                StringDecoder.decode(byteArrayOf(), 228)
            is ConnectException -> StringDecoder.decode(byteArrayOf(), 185) to
                NativeStringDecoder.decode(byteArrayOf(), 198)
            is UnknownHostException -> StringDecoder.decode(byteArrayOf(), 174) to
                StringDecoder.decode(byteArrayOf(), 6)
            is ApiStateException -> StringDecoder.decode(byteArrayOf(), 212) to
                StringDecoder.decode(byteArrayOf(), 127) + error.statusCode
            else -> StringDecoder.decode(byteArrayOf(), 76) to NativeStringDecoder.decode(byteArrayOf(), 244)
        }
        // Wraps the single chosen pair, so the returned map always has size one.
        return arrayMapOf(property)
    }
}
