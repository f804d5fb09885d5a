package app.analytics.core

import app.analytics.core.Settings2
import app.logging.Logger2

/**
 * 日志门面.
 * 作用: 在记录日志之前先检查是否开启了日志记录功能.
 *
 */
object LogFacade {
    /**
     * 记录 Verbose 级别的日志.
     *
     * @param tag       日志标签
     * @param msg       日志记录内容
     * @param throwable 异常信息
     */
    fun logVerbose(tag: String, msg: String, throwable: Throwable? = null) {
        if (!Settings2.getInstance().isEnabled) return
        Logger2.verbose(tag, msg, throwable)
    }

    /** A debug line without a throwable (the asset loader's). */
    fun log(tag: String, msg: String) = logDebugThrowable(tag, msg)

    /**
     * 记录 Debug 级别的日志.
     *
     * @param tag       日志标签
     * @param msg       日志记录内容
     * @param throwable 异常信息
     */
    fun logDebugThrowable(tag: String, msg: String, throwable: Throwable? = null) {
        if (!Settings2.getInstance().isEnabled) return
        Logger2.debug(tag, msg, throwable)
    }

    /**
     * 记录 Error 级别的日志.
     *
     * @param tag       日志标签
     * @param msg       日志记录内容
     * @param throwable 异常信息
     */
    fun logError(tag: String, msg: String, throwable: Throwable? = null) {
        if (!Settings2.getInstance().isEnabled) return
        Logger2.error(tag, msg, throwable)
    }

    /**
     * 记录 Warning 级别的日志.
     *
     * @param tag       日志标签
     * @param msg       日志记录内容
     * @param throwable 异常信息
     */
    fun logWarning(tag: String, msg: String, throwable: Throwable? = null) {
        if (!Settings2.getInstance().isEnabled) return
        Logger2.warning(tag, msg, throwable)
    }

    /**
     * 记录 Fatal 级别的日志.
     *
     * @param tag       日志标签
     * @param msg       日志记录内容
     * @param throwable 异常信息
     */
    fun logFatal(tag: String, msg: String, throwable: Throwable? = null) {
        if (!Settings2.getInstance().isEnabled) return
        Logger2.fatal(tag, msg, throwable)
    }
}
