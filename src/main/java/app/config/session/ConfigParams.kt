/*
 * Bundles the settings that ConfigBuilder reads. The Callable fields are stored unevaluated and
 * are called only when ConfigBuilder uses them, so their defaults are resolved then, not when the
 * object is built.
 */
package app.config.session

import app.logging.Logger2
import app.core.base.nav.Size
import app.common.text.codec.strings.StringDecoder
import java.util.concurrent.Callable

data class ConfigParams(
    val enabled: Boolean = false,
    val size: Size,
    val classProvider: Callable<Class<*>>,
    val loggerProvider: Callable<Logger2.TaggedLogger> = Callable { Logger2.getInstance() },
    val active: Boolean = false,
    val visible: Boolean = false,
    val textProvider: Callable<String> = Callable { StringDecoder.decode(byteArrayOf(), 25) }
) {
    // Intentionally does nothing.
    fun reset() {}
}
