/*
 * Exposes one shared request manager that forwards its ImageRequestManager calls, other than
 * create, to the delegate in loaderInstance, and logs many of them to the session log first. The
 * convenience entry points build a RequestConfig from a path, lifecycle and options. Each picks a
 * host, which is an activity, a view group or a given RequestHost, and funnels into
 * loadWithCallback. That method wraps the caller's consumer so ConfigManager's registered
 * callbacks also see each result. queryCache, fetch and fetchWithTimestamp build a config the same
 * way and end in the delegate's cancel, while pause, resume, onLowMemory and destroy pass straight
 * through.
 */
package app.banner.load

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.container.ActivityAdContainer
import app.ads.container.ViewGroupAdContainer
import app.ads.renderer.ViewTarget
import app.clean.sdk.LazyHolder
import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.log.TaggedLogger
import app.request.config.RequestConfig
import app.settings3.SessionConfig
import app.ui.cards.BaseController
import app.ui.cards.ViewState
import com.y.nativecodec.StringDecryptor
import request.lifecycle.RequestHost
import request.lifecycle.RequestTarget

/**
 * The private constructor means instances come only from the companion's lazy value.
 */
class LoaderManager private constructor() : LazyHolder<ImageRequestManager>(), ImageRequestManager {

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first accesses create a single LoaderManager, and
         * later reads return that same object.
         */
        private val lazyInstance: Lazy<LoaderManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LoaderManager()
        }

        @get:JvmName("instanceValue")
        val instance: LoaderManager
            get() = lazyInstance.value

        /**
         * instance, getInstance, clear and create on the companion all return this one object.
         * JvmStatic and the JvmName getter give Java callers a static method and an instanceValue
         * accessor.
         */
        @JvmStatic
        fun getInstance(): LoaderManager = instance

        /** The shared instance, under the name some callers use. */
        fun clear(): LoaderManager = instance

        /** This companion and [instance] under the names the hint pages use. */
        val companion6: Companion
            get() = this

        fun create(): LoaderManager = instance

        /**
         * Computed once when the companion initialises, and JvmField exposes it to Java as a plain
         * static field.
         */
        @JvmField
        val logTag = StringDecoder.decode(ByteArray(0), 56)
    }


    override fun isLoaded(path: String): Boolean {
        return loaderInstance.isLoaded(path)
    }

    /**
     * Returns only what queryCache reports, with results going to LogCallback, so the outcome is
     * logged rather than handed back to the caller.
     */
    fun isCachedOrLoad(path: String): Boolean {
        return queryCache(path, LogCallback)
    }


    override fun remove(path: String) {
        loaderInstance.remove(path)
    }

    /**
     * Logs the key before delegating, and the returned status comes unchanged from the delegate.
     */
    override fun load(context: Context, key: String): StatusValue<BaseController> {
        TaggedLogger.log(SessionConfig.instance, StringDecryptor.decode(ByteArray(0), 80), TextDecoder.concat(ByteArray(0), 88, StringBuilder(), key))
        return loaderInstance.load(context, key)
    }

    override fun clear() = loaderInstance.clear()

    override fun pause() = loaderInstance.pause()

    /**
     * Wraps the activity in an ActivityAdContainer host and puts only the path and lifecycle into
     * the config.
     */
    fun loadForActivity(path: String, activity: Activity, lifecycle: LifecycleOwner, onDone: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? {
        val config = RequestConfig(path, lifecycle)
        return loadWithCallback(config, ActivityAdContainer(activity), onDone)
    }

    /**
     * The interface entry point, identical to loadWithCallback.
     */
    override fun buildRequest(config: RequestConfig, viewTarget: RequestHost, onDone: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? =
        loadWithCallback(config, viewTarget, onDone)

    fun loadWithCallback(config: RequestConfig, viewTarget: RequestHost, onDone: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? {
        TaggedLogger.log(SessionConfig.instance, StringDecoder.decode(ByteArray(0), 244), StringDecryptor.decode(ByteArray(0), 135) + config)
        // Hand the result to the caller first, then to every registered listener.
        return loaderInstance.buildRequest(config, viewTarget, SingleConsumer { state ->
            onDone.accept(state)
            // The callback list is read when each result arrives, not when the request is built,
            // so listeners registered in between also receive it. An exception thrown from onDone
            // ends the lambda before any listener runs.
            val callbacks = ConfigManager.instance().callbacks()
            for (fn in callbacks) {
                fn.accept(state)
            }
        })
    }

    override fun getIndex(path: String): Int {
        TaggedLogger.log(SessionConfig.instance, StringDecoder.decode(ByteArray(0), 111), TextDecoder.join(ByteArray(0), 99, StringBuilder(), path))
        return loaderInstance.getIndex(path)
    }

    /**
     * The interface's cancel is served by fetch, which logs the config's url and then calls the
     * delegate's cancel with the same config and consumer.
     */
    override fun cancel(config: RequestConfig, onDone: SingleConsumer<ViewState<RequestConfig>>): Boolean = fetch(config, onDone)

    fun fetch(config: RequestConfig, onDone: SingleConsumer<ViewState<RequestConfig>>): Boolean {
        TaggedLogger.log(SessionConfig.instance, StringDecryptor.decode(ByteArray(0), 42), StringDecryptor.decode(ByteArray(0), 5) + config.url)
        return loaderInstance.cancel(config, onDone)
    }

    override fun resume() = loaderInstance.resume()

    /**
     * channel goes into config.priority and size into config.preloadSize, so a call with only url,
     * host and onDone gives priority 320 and preloadSize 0. viewTarget2 is stored in the config,
     * while viewTarget is the host handed on.
     */
    fun loadWithSize(url: String, viewTarget: RequestHost, lifecycle: LifecycleOwner?=null, viewTarget2: ViewTarget?=null, channel: Int=320, size: Int=0, onDone: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? {
        val config = RequestConfig(url, lifecycle, viewTarget2)
        config.priority = channel
        config.preloadSize = size
        return loadWithCallback(config, viewTarget, onDone)
    }

    /** [loadWithSize] with the default channel and size, under the argument names its callers use. */
    fun loadWithSize(sceneKey: String, container: RequestHost, lifecycleOwner: LifecycleOwner?, callback: ViewTarget? = null, attemptResult: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? =
        loadWithSize(sceneKey, container, lifecycleOwner, callback, onDone = attemptResult)

    /** The same as [loadWithSize] with the default channel and size, under the name its callers use. */
    fun load(url: String, viewTarget: RequestHost, lifecycle: LifecycleOwner? = null, viewTarget2: ViewTarget? = null, consumer: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? {
        return loadWithSize(url, viewTarget, lifecycle, viewTarget2, onDone = consumer)
    }

    /**
     * Builds a config holding only the path, so no lifecycle or view target applies, and returns
     * whatever the delegate's cancel reports for it.
     */
    fun queryCache(path: String, onDone: SingleConsumer<ViewState<RequestConfig>>): Boolean {
        TaggedLogger.log(SessionConfig.instance, StringDecoder.decode(ByteArray(0), 7), TextDecoder.join(ByteArray(0), 150, StringBuilder(), path))
        val config = RequestConfig(path)
        return loaderInstance.cancel(config, onDone)
    }

    fun loadIntoView(path: String, viewGroup: ViewGroup, lifecycle: LifecycleOwner, onDone: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? {
        val config = RequestConfig(path, lifecycle)
        return loadWithCallback(config, ViewGroupAdContainer(viewGroup), onDone)
    }

    /**
     * The timestamp is logged after the path and stored as the config's timeoutMillis before the
     * delegate's cancel runs. For example, passing 5000 sets timeoutMillis to 5000.
     */
    fun fetchWithTimestamp(path: String, timestamp: Long, onDone: SingleConsumer<ViewState<RequestConfig>>): Boolean {
        val tag = StringDecoder.decode(ByteArray(0), 60)
        val builder = StringBuilder()
        TextDecoder.appendTo(ByteArray(0), 196, builder, path)
        TaggedLogger.log(SessionConfig.instance, tag, builder.append(StringDecoder.decode(ByteArray(0), 192)).append(timestamp).toString())
        val config = RequestConfig(path)
        config.timeoutMillis = timestamp
        return loaderInstance.cancel(config, onDone)
    }

    /**
     * init runs on the config before the request is built, so anything it sets reaches the
     * delegate. If it throws, no request is made.
     */
    fun loadWithInit(path: String, viewTarget: RequestHost, lifecycle: LifecycleOwner, init: SingleConsumer<RequestConfig>, onDone: SingleConsumer<ViewState<RequestConfig>>): RequestTarget? {
        val config = RequestConfig(path, lifecycle)
        init.accept(config)
        return loadWithCallback(config, viewTarget, onDone)
    }

    /**
     * Only an index above zero counts. A getIndex result of 0 or a negative value gives false, and
     * 1 gives true.
     */
    fun hasCached(path: String): Boolean {
        return getIndex(path) > 0
    }

    override fun onLowMemory() = loaderInstance.onLowMemory()

    /**
     * Returns a new ReportingHandler on each call rather than this instance or the delegate.
     */
    override fun create(): ImageRequestManager = ReportingHandler()

    override fun destroy() = loaderInstance.destroy()
}
