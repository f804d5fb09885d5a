/*
 * Routes each log call to a registered writer, or to a lazily created logcat writer when none is
 * registered, after putting the current tag prefix in front of the tag. The companion lazily
 * builds one shared LogManager, and Instance hands back that same object. setTagPrefix replaces
 * the prefix used by every later call. LogTag is a TaggedLogger whose tag can be reassigned.
 */
package app.log

import app.clean.sdk.LazyHolder
import app.storage.util.ProcessNameResolver
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder

class LogManager : LazyHolder<Logger2>(), Logger2 {

    private var tagPrefix: String = NativeStringDecoder.decodeString(byteArrayOf(), 193)

    var isEnabled: Boolean = false

    /**
     * Reads tagPrefix on every call, so a later setTagPrefix affects all following lines.
     */
    private fun buildTag(tag: String): String =
        TextBuilder.appendDecoded(byteArrayOf(), 34, StringBuilder().append(tagPrefix), tag)

    /**
     * Volatile so a writer registered on one thread is seen by log calls on other threads; while
     * it is null, log falls back to getOrCreate.
     */
    @Volatile
    private var registered: Logger2? = null

    /** Sends the log lines to [logger] instead of the default logcat writer. */
    fun register(logger: Logger2) {
        registered = logger
    }

    /**
     * A registered writer gets the prefixed tag, not the raw one.
     */
    override fun log(level: Int, tag: String, message: String, tr: Throwable?) {
        (registered ?: getOrCreate()).log(level, buildTag(tag), message, tr)
    }

    fun createTag(tag: String): TaggedLogger = LogTag(tag)

    // Appends the current process name, when one is known, to the given prefix.
    fun setTagPrefix(prefix: String) {
        var resolved = prefix
        val processName = ProcessNameResolver.getCurrentProcessName()
        val cleanProcessName = ProcessNameResolver.stripProcessSuffix(processName)
        // A null or empty stripped name leaves the given prefix unchanged.
        if (!cleanProcessName.isNullOrEmpty()) {
            resolved = TextBuilder.appendDecodedValue(
                byteArrayOf(), 235, TextBuilder.builderOf(resolved), cleanProcessName
            )
        }
        // Replaces the earlier prefix rather than extending it.
        tagPrefix = resolved
    }

    fun getTagPrefix(): String = tagPrefix

    override fun create(): Logger2 = LogcatLogger()

    class LogTag(private var value: String) : TaggedLogger() {
        override var tag: String
            get() = value
            set(newTag) {
                value = newTag
            }
    }

    /** The shared manager, as writer of the tagged loggers. */
    object Instance {
        @JvmStatic
        fun get(): LogManager = LogManager.getInstance()

        @JvmStatic
        fun writer(): LogManager = LogManager.getInstance()
    }

    companion object {

        @JvmField
        val defaultTag = StringDecoder.decodeString(byteArrayOf(), 59)

        @JvmStatic
        fun getInstance(): LogManager = instanceLazy.value

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls share one
         * LogManager.
         */
        private val instanceLazy = lazy { LogManager() }
    }
}
