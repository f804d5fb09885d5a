package app.settings3

import android.util.Log

/**
 * Log channel of the ad session code. Callers pass it (as `instance`, `level`, `current`,
 * `logLevel`, `DEFAULT` or `TAG`) as the owner of a tagged log line, or log through it directly.
 */
object SessionConfig {
    const val TAG: String = "ad_session"

    @JvmStatic
    val instance: SessionConfig get() = this
    @JvmStatic
    val level: SessionConfig get() = this
    @JvmStatic
    val current: SessionConfig get() = this
    @JvmStatic
    val logLevel: SessionConfig get() = this
    @JvmStatic
    val DEFAULT: SessionConfig get() = this

    /** The channel's logger; `tag` and `sessionTag` are the same logger. */
    @JvmStatic
    val logger: Channel = Channel()
    @JvmStatic
    val tag: Channel get() = logger
    @JvmStatic
    val sessionTag: Channel get() = logger

    @JvmStatic
    fun log(tag: String?, msg: String?) = logger.log(tag, msg)

    @JvmStatic
    fun logLine(tag: String?, msg: String?) = logger.log(tag, msg)

    @JvmStatic
    fun info(tag: String?, msg: String?) = logger.info(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        Log.w(tag, "$msg")
    }

    @JvmStatic
    fun logList(tag: String?, list: List<*>?) {
        Log.i(tag, "size=" + (list?.size ?: 0))
        list?.forEach { Log.i(tag, "$it") }
    }

    class Channel {
        fun log(tag: String?, msg: String?) {
            Log.i(tag, "$msg")
        }

        fun info(tag: String?, msg: String?) {
            Log.i(tag, "$msg")
        }

        fun logMessage(tag: String?, msg: String?) {
            Log.i(tag, "$msg")
        }
    }
}
