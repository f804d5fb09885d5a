/*
 * Turns a deep-link string into an intent and launches it, or opens a URL inside a named installed
 * package. buildIntent and openUrl share the same parse-and-scheme-check path, but only openUrl
 * starts the activity and reports unlaunched URIs to onUnhandled. Both store any context passed to
 * them, so later calls, including isPackageInstalled and openInPackage, reuse it through the
 * context property, which falls back to the application once the weak reference is cleared.
 */
package app.binding.layout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.logging.Logger2
import app.ui.base2.AppContextHolder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * onUnhandled receives the parsed URI whenever openUrl parses successfully but does not reach
 * RESULT_OPENED.
 */
class DeepLinkOpener(private val onUnhandled: Consumer<Uri>) {

    /**
     * Held weakly so a stored Activity is not kept alive by this object; it starts out pointing at
     * the application.
     */
    private var contextRef = WeakReference<Context>(AppContextHolder.getApplication())

    var context: Context?
        get() = contextRef.get() ?: AppContextHolder.getApplication()
        set(value) {
            contextRef = WeakReference(value)
        }

    fun buildIntent(deeplinkUrl: String, context: Context? = null): Intent? {
        if (deeplinkUrl.isEmpty()) return null
        val uri = try {
            Uri.parse(deeplinkUrl)
        } catch (e: Exception) {
            logger.error(NativeStringDecoder.decode(byteArrayOf(), 27) + deeplinkUrl)
            return null
        }

        logger.wtf(NativeStringDecoder.decode(byteArrayOf(), 129) + deeplinkUrl)
        // Only URIs whose scheme matches neither decoded string, compared ignoring case, get an
        // intent; a matching scheme falls through to null.
        if (!uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 112), true) && !uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 98), true)) {
            if (context != null) {
                // The passed context replaces the stored one for this call and for every later
                // call that reads context.
                this.context = WeakReference(context).get()
            }
            val ctx = this.context
            if (ctx != null) {
                val openIntent = Intent(NativeStringDecoder.decode(byteArrayOf(), 82))
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context, so application or service contexts get it.
                if (ctx !is Activity) {
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                openIntent.addCategory(NativeStringDecoder.decode(byteArrayOf(), 79))
                openIntent.addCategory(NativeStringDecoder.decode(byteArrayOf(), 12))
                openIntent.data = uri

                return openIntent
            }
        }

        return null
    }

    /**
     * An empty string or a failed parse returns RESULT_NOT_HANDLED before onUnhandled is ever
     * called.
     */
    fun openUrl(deeplinkUrl: String, context: Context? = null): Int {
        if (deeplinkUrl.isEmpty()) return RESULT_NOT_HANDLED
        val uri = try {
            Uri.parse(deeplinkUrl)
        } catch (e: Exception) {
            logger.error(StringDecoder.decode(byteArrayOf(), 189) + deeplinkUrl)
            return RESULT_NOT_HANDLED
        }

        logger.wtf(NativeStringDecoder.decode(byteArrayOf(), 44) + deeplinkUrl)
        var result = RESULT_NOT_HANDLED
        if (!uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 194), true) && !uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 213), true)) {
            if (context != null) {
                this.context = WeakReference(context).get()
            }
            val ctx = this.context
            if (ctx != null) {
                val openIntent = Intent(NativeStringDecoder.decode(byteArrayOf(), 101))
                if (ctx !is Activity) {
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                openIntent.addCategory(StringDecoder.decode(byteArrayOf(), 58))
                openIntent.addCategory(NativeStringDecoder.decode(byteArrayOf(), 52))
                openIntent.data = uri

                // A launch that throws, for example when no activity resolves the intent, becomes
                // RESULT_ERROR instead of propagating.
                try {
                    ctx.startActivity(openIntent)
                    result = RESULT_OPENED
                } catch (e: Exception) {
                    logger.trace(StringDecoder.decode(byteArrayOf(), 24) + deeplinkUrl)
                    result = RESULT_ERROR
                }
            }
        }

        // Matching schemes and a missing context leave RESULT_NOT_HANDLED, so they reach
        // onUnhandled just as launch errors do.
        if (result != RESULT_OPENED) onUnhandled.accept(uri)
        return result
    }

    /**
     * A null URI gives false; otherwise the scheme is compared ignoring case against two decoded
     * strings.
     */
    fun isWebUri(uri: Uri?): Boolean {
        if (uri == null) return false
        val result: Boolean = uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 193), true) || uri.scheme.equals(NativeStringDecoder.decode(byteArrayOf(), 218), true)
        return result
    }

    /**
     * Does not suspend on its own; openInPackage runs it on the IO dispatcher. getPackageInfo
     * throws for an absent package, which maps to false, and a null context gives null != null,
     * also false.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = context?.packageManager
        return try {
            packageManager?.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Looked up from Logger2 on every access under a decoded tag.
     */
    val logger: Logger2.TaggedLogger get() = Logger2.getLogger(NativeStringDecoder.decode(byteArrayOf(), 24))


    /**
     * Returns false when the package is missing, no context is available or startActivity throws,
     * and true only after the launch call returns.
     */
    suspend fun openInPackage(packageName: String, url: String): Boolean {
        val installed = withContext(Dispatchers.IO) { isPackageInstalled(packageName) }
        if (!installed) return false

        var result = false
        // The intent data is built by TextDecoder from decoded bytes and url, then parsed;
        // setPackage limits resolution to packageName.
        val deepLink = TextDecoder.concatDecoded(byteArrayOf(), 212, StringBuilder(), url)
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 227))
        intent.setPackage(packageName)
        intent.data = Uri.parse(deepLink)

        // The launch runs on the main dispatcher; result is written inside the block and read
        // after it returns.
        withContext(Dispatchers.Main) {
            val ctx = context
            if (ctx != null) {
                if (ctx !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    ctx.startActivity(intent)
                    result = true
                } catch (e: Exception) {
                    // result stays false
                }
            }
            ctx
        }

        return result
    }

    /**
     * Return codes of openUrl.
     */
    companion object {
        public const val RESULT_OPENED = 0;
        public const val RESULT_NOT_HANDLED = 1;
        public const val RESULT_ERROR = 2;
    }
}
