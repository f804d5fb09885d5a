/*
 * Provides logging helpers under the tag TabController that log only when DebugConfig.DEBUG is
 * set, a resource-name lookup, and static wrappers for calling these from Java.
 */
package app.tab.util

import app.logging.Logger2
import app.databinding.tool.DebugConfig
import app.router.global.FragmentUtils

fun Any.logInfo(msg: String) {
    if (DebugConfig.DEBUG) {
        Logger2.logError("TabController", msg)
    }
}

fun Any.logDebug(msg: String) {
    if (DebugConfig.DEBUG) {
        Logger2.logInfo("TabController", msg)
    }
}

/**
 * 获取 id 对应的名字，获取失败时返回空串
 */
fun getResourceName(resId: Int): String {
    // Any exception, such as one for an unknown id, gives an empty string instead of propagating.
    return try {
        FragmentUtils.getApplication().resources.getResourceEntryName(resId)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Static forms of the helpers above.
 */
object TabLog {
    /**
     * JvmStatic exposes these helpers as static methods on TabLog for Java callers.
     */
    @JvmStatic
    fun logInfo(owner: Any, msg: String) = owner.logInfo(msg)

    @JvmStatic
    fun logDebug(owner: Any, msg: String) = owner.logDebug(msg)

    @JvmStatic
    fun getResourceName(resId: Int): String = app.tab.util.getResourceName(resId)
}
