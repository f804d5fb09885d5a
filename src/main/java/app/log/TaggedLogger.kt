/*
 * Sends categorized log lines through the writer returned by LogManager.Instance, tagging each
 * line with this instance's tag. Each level method passes a numeric priority and joins category
 * and message with a comma. The pretty-print helpers frame their content between a top border and
 * a bottom border and route every row through info, so framed output is always logged at info
 * level. logObject serializes through JsonUtils and hands the text to logMultiline. The
 * companion's static shortcuts skip the writer and call android.util.Log directly with the
 * caller's tag.
 */
package app.log

import android.util.Log
import app.common.text.codec.strings.StringDecoder
import app.storage.util.JsonUtils
import com.y.nativecodec.NativeStringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 带category并且有漂亮输出的log模块
 *
 * Example:
 *
 * TaggedLogger().apply { tag = "ytest"}.debug("logTest", "#debug ")
 */
open class TaggedLogger {
    /**
     * writer级别的tag
     */
    open var tag: String = NativeStringDecoder.decode(byteArrayOf(), 1)
    /**
     * 美化输出的上边框
     */
    private val topBorder: String =
        NativeStringDecoder.decode(byteArrayOf(), 191)
    /**
     * 美化输出的下边框
     */
    private val bottomBorder: String =
        NativeStringDecoder.decode(byteArrayOf(), 157)
    /**
     * 美化输出的单行的prefix
     */
    private val linePrefix: String =
        NativeStringDecoder.decode(byteArrayOf(), 235)
    /**
     * 拆分多行输出时使用的分隔符
     */
    private val lineSeparator: String =
        System.getProperty(
            NativeStringDecoder.decode(byteArrayOf(), 185)
        )
            ?: NativeStringDecoder.decode(byteArrayOf(), 6)

    /**
     * log info级别 map对象
     */
    open fun logMap(category: String, any: Map<*, *>?) {
        // The header row appends the map size; a null map makes the concatenation end in the text
        // "null".
        info(category, topBorder)
        info(
            category,
            linePrefix + NativeStringDecoder.decode(byteArrayOf(), 251) + any?.size
        )
        // A null map logs no entry rows, only the header and the two borders.
        any?.forEach { (key, value) ->
            info(
                category,
                "$linePrefix" +
                        NativeStringDecoder.decode(byteArrayOf(), 210) +
                        "$key" +
                        StringDecoder.decode(byteArrayOf(), 176) +
                        "$value"
            )
        }
        info(category, bottomBorder)
    }

    /**
     * log warn级别
     */
    open fun warn(category: String, msg: String, throwable: Throwable? = null) {
        // Priority 5 equals android.util.Log.WARN; category "net" with msg "timeout" becomes
        // "net,timeout".
        LogManager.Instance.writer()
            .log(5, tag, category + "," + msg, throwable)
    }

    /**
     * log info级别
     */
    open fun info(category: String, msg: String, throwable: Throwable? = null) {
        LogManager.Instance.writer()
            .log(4, tag, category + "," + msg, throwable)
    }

    /**
     * 加强美化输出之多行
     */
    open fun logMultiline(category: String, msg: String) {
        /**
         * 尝试转换为格式化json
         */
        val multiMsg = try {
            // Reformatting is tried only when the text starts with one of the two decoded markers;
            // other text passes through as is.
            if (msg.startsWith(NativeStringDecoder.decode(byteArrayOf(), 79))) {
                // Indents nested JSON by four spaces; malformed input throws JSONException, caught
                // below.
                JSONObject(msg).toString(4)
            } else if (msg.startsWith(StringDecoder.decode(byteArrayOf(), 50))) {
                JSONArray(msg).toString(4)
            } else {
                msg
            }
        } catch (e: JSONException) {
            // On a parse failure the original text is logged unchanged.
            msg
        }
        /**
         * 开始美化
         */
        val msgList = multiMsg.split(lineSeparator)
        info(category, topBorder)
        // Length comes from the original msg but the line count comes from the reformatted text,
        // so a 10-character JSON string that expands to 5 lines reports 10 and 5.
        info(
            category,
            linePrefix + NativeStringDecoder.decode(byteArrayOf(), 229) + msg.length +
                    NativeStringDecoder.decode(byteArrayOf(), 171) + msgList.size
        )
        msgList.forEach {
            // Each split line gets linePrefix plus one space, so lines keep their own indentation
            // after that space.
            info(category, linePrefix + " " + it)
        }
        info(category, bottomBorder)
    }

    /**
     * log verbose级别
     */
    open fun verbose(category: String, msg: String, throwable: Throwable? = null) {
        // Priority 2 equals android.util.Log.VERBOSE.
        LogManager.Instance.writer()
            .log(2, tag, category + "," + msg, throwable)
    }

    /**
     * 美化输出list对象
     */
    open fun logList(category: String, any: List<*>?) {
        info(category, topBorder)
        info(
            category,
            linePrefix + StringDecoder.decode(byteArrayOf(), 31) + any?.size
        )
        any?.forEach {
            // Each element is rendered through its toString, with null elements shown as "null".
            info(category, "$linePrefix $it")
        }
        info(category, bottomBorder)
    }

    /**
     * log debug级别
     */
    open fun debug(category: String, msg: String, throwable: Throwable? = null) {
        // Priority 3 equals android.util.Log.DEBUG.
        LogManager.Instance.writer()
            .log(3, tag, category + "," + msg, throwable)
    }

    /**
     * 美化输出对象
     */
    open fun logObject(category: String, any: Any?) {
        logMultiline(
            category,
            if (any != null) {
                // Both a null object and a null result from toJson2 become "", which logMultiline
                // prints as length 0 with a single blank line.
                JsonUtils.toJson2(any) ?: ""
            } else {
                ""
            }
        )
    }

    /**
     * log error级别
     */
    open fun error(category: String, msg: String, throwable: Throwable? = null) {
        // Priority 6 equals android.util.Log.ERROR.
        LogManager.Instance.writer()
            .log(6, tag, category + "," + msg, throwable)
    }

    /**
     * log info级别, 转发来的日志
     */
    open fun logRedirect(category: String, msg: String) {
        // Forwarded messages are written at info level without framing.
        info(category, msg)
    }

    /**
     * 默认的 logger, 也可从子类对象取得
     */
    val DEFAULT: TaggedLogger
        get() = Companion.DEFAULT

    companion object {
        /**
         * Java callers read this shared instance as a static field.
         */
        @JvmField
        val DEFAULT = TaggedLogger()

        /**
         * The owner argument is ignored; a null msg is logged as the text "null".
         */
        @JvmStatic
        fun log(owner: Any?, tag: String?, msg: String?) { Log.i(tag, "$msg") }

        @JvmStatic
        fun log(tag: String?, msg: String?) { Log.i(tag, "$msg") }

        @JvmStatic
        fun info(owner: Any?, tag: String?, msg: String?) { Log.i(tag, "$msg") }

        @JvmStatic
        fun info(tag: String?, msg: String?) { Log.i(tag, "$msg") }

        @JvmStatic
        fun debug(owner: Any?, tag: String?, msg: String?) { Log.d(tag, "$msg") }

        @JvmStatic
        fun d(tag: String?, msg: String?) { Log.d(tag, "$msg") }

        @JvmStatic
        fun warn(owner: Any?, tag: String?, msg: String?) { Log.w(tag, "$msg") }

        @JvmStatic
        fun e(tag: String?, msg: String?) { Log.e(tag, "$msg") }

        /**
         * This static method is separate from the instance linePrefix field and just logs msg at
         * info level.
         */
        @JvmStatic
        fun linePrefix(owner: Any?, tag: String?, msg: String?) { Log.i(tag, "$msg") }

        @JvmStatic
        fun logDetail(owner: Any?, tag: String?, msg: String?) { Log.i(tag, "$msg") }

        @JvmStatic
        fun logSetting(tag: String?, msg: String?) { Log.i(tag, "$msg") }
    }
}
