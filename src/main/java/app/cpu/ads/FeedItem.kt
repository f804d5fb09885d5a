/*
 * Holds one feed entry as Gson fills it from short JSON keys. The no-argument constructor gives
 * every text field "", so a key missing from the JSON leaves "" rather than null; only displayName
 * and content are nullable, because a JSON null can reach them. getInfoList breaks info into
 * parts, and toString lists all eight fields.
 */
package app.cpu.ads

import com.google.gson.annotations.SerializedName
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.io.Serializable

class FeedItem : Serializable {
    @SerializedName("f")
    var fromSource: String = ""

    @SerializedName("u")
    var userId: String = ""

    @SerializedName("t")
    var title: String = ""

    @SerializedName("p")
    var pictures: String = ""

    @SerializedName("i")
    var info: String = ""

    @SerializedName("cmt_num")
    var commentCount: String = ""

    @SerializedName("display")
    var displayName: String? = ""

    @SerializedName("c")
    var content: String? = ""

    /**
     * Splits info on a decoded separator. Empty info returns an empty list; without that guard,
     * split would give one empty element, so "" would become [""].
     */
    fun getInfoList(): List<String> {
        val list = ArrayList<String>()
        if (info.isNotEmpty()) {
            val strings = info.split(NativeStringDecoder.decode(byteArrayOf(), 123))
            strings.forEach {
                list.add(it)
            }
        }
        return list
    }
    override fun toString(): String {
        // Each field follows its own decoded label, and the text closes with ")"; a null
        // displayName or content prints as "null".
        return (NativeStringDecoder.decode(byteArrayOf(), 69) + fromSource
                + StringDecoder.decode(byteArrayOf(), 237) + userId
                + StringDecoder.decode(byteArrayOf(), 7) + title
                + NativeStringDecoder.decode(byteArrayOf(), 86) + pictures
                + NativeStringDecoder.decode(byteArrayOf(), 35) + info
                + StringDecoder.decode(byteArrayOf(), 165) + commentCount
                + StringDecoder.decode(byteArrayOf(), 68) + displayName
                + NativeStringDecoder.decode(byteArrayOf(), 4) + content + ")")
    }

}
