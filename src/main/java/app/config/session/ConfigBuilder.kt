/*
 * Holds one lazily created, shared configuration whose values come from a ConfigParams passed to
 * withParams. Until withParams runs, readText returns the decoded default, loadClass and
 * paramsSize return null, and paramsActive and paramsVisible return false. The toggle listener and
 * observer are stored apart from the params and set only by their bind methods.
 */
package app.config.session

import app.module.shell.api.session.toggle.ToggleListener
import app.module.shell.api.session.toggle.ToggleObserver
import app.core.base.nav.Size
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class ConfigBuilder {
    /**
     * Holds a decoded constant until withParams replaces it with the value from the params'
     * textProvider.
     */
    private var defaultText: String = StringDecoder.decode(byteArrayOf(), 204);
    var params: ConfigParams? = null
    fun readText(): String {
        // When params are set, the textProvider is called again on every read; defaultText is used
        // only while params is null.
        return params?.textProvider?.call() ?: defaultText;
    }

    // Kept for compatibility: only logs a notice, the argument is ignored.
    @Deprecated("use withParams")
    fun withSize(size: Size): ConfigBuilder {
        Logger2.logNotice(StringDecoder.decode(byteArrayOf(), 73));
        return this;
    }

    // Kept for compatibility: only logs a notice, the argument is ignored.
    @Deprecated("use withParams")
    fun withFlag(flag: Boolean): ConfigBuilder {
        Logger2.logNotice(StringDecoder.decode(byteArrayOf(), 146));
        return this;
    }

    fun withParams(config: ConfigParams): ConfigBuilder {
        params = config
        // params is assigned before the provider is called, so if the provider throws, the new
        // params stay in place but defaultText keeps its old value.
        defaultText = config.textProvider.call();
        return this;
    }

    // Kept for compatibility: only logs a notice, the argument is ignored.
    @Deprecated("use withParams")
    fun withClass(clazz: Class<*>): ConfigBuilder {
        Logger2.logNotice(StringDecoder.decode(byteArrayOf(), 170));
        return this;
    }

    fun loadClass(): Class<*>? {
        // Calls the classProvider on each use, so the returned class can change between calls.
        return params?.classProvider?.call()
    }

    // Kept for compatibility: only logs a notice, the argument is ignored.
    @Deprecated("use withParams")
    fun withText(text: String): ConfigBuilder {
        Logger2.logNotice(NativeStringDecoder.decodeString(byteArrayOf(), 59));
        return this;
    }

    fun paramsSize(): Size? {
        return params?.size
    }

    fun paramsActive(): Boolean {
        return params?.active ?: false
    }

    fun paramsVisible(): Boolean {
        return params?.visible ?: false
    }

    /**
     * The private setters mean only the bind methods can change these, and each bind call replaces
     * the previous one.
     */
    var toggleListener: ToggleListener? = null
        private set
    var toggleObserver: ToggleObserver? = null
        private set

    fun bindToggleListener(listener: ToggleListener) {
        toggleListener = listener
    }

    fun bindToggleObserver(observer: ToggleObserver) {
        toggleObserver = observer
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first getInstance call creates the
         * single instance that every later caller shares.
         */
        private val lazyInstance = lazy { ConfigBuilder() }

        @JvmField
        val KEY_NAME: String = NativeStringDecoder.decodeString(byteArrayOf(), 253)

        fun getInstance(): ConfigBuilder {
            return lazyInstance.value
        }
    }
}
