package app.session.registry

import com.y.nativecodec.NativeStringDecoder
import app.cache.files.PageLoader
import app.clean.util.function.CacheSizeInfo
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.clean.util.function.PairConsumer
import app.clean.util.function.TripleConsumer

/** Registry of PageLoader sessions keyed by page number, with a lazily created shared instance */
class SessionRegistry {
    companion object {
        val instance: SessionRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SessionRegistry() }

        @JvmStatic
        @JvmName("sharedInstance")
        fun getInstance(): SessionRegistry = instance
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 16)
    }

    private val sessions = lazy { mutableMapOf<Int, PageLoader>() }

    /** Delivers info to the session registered for the loader's page, or registers the given loader */
    fun register(loader: PageLoader, info: CacheSizeInfo?) {
        val existingLoader = sessions.value[loader.pageNumber]

        if (existingLoader != null) {
            existingLoader.deliver(info)
        } else {
            loader.deliver(info)
            sessions.value[loader.pageNumber] = loader
        }
    }

    fun subscribe(loader: PageLoader, listener: (MediaItem) -> Unit) {
        loader.observeItems(listener)
    }

    fun stop(loader: PageLoader) {
        sessions.value[loader.pageNumber]?.let { it.reset() }
    }

    fun stopById(id: Int) {
        sessions.value[id]?.let { it.reset() }
    }

    fun start(loader: PageLoader) {
        val existingLoader = sessions.value[loader.pageNumber]

        if (existingLoader != null) {
            existingLoader.scheduleLoad()
        } else {
            loader.scheduleLoad()
            sessions.value[loader.pageNumber] = loader
        }
    }

    fun clearSessions() {
        sessions.value.clear()
    }

    /** Get a specific PageLoader session by ID */
    fun getSession(sessionId: Int): PageLoader? = sessions.value[sessionId]

    /** Register a new PageLoader session and load content asynchronously */
    suspend fun registerSuspend(
        loader: PageLoader,
        consumer: TripleConsumer<Int, ContentItem, CacheSizeInfo>? = null,
        listener: (CacheSizeInfo) -> Unit
    ) {
        val existingLoader = sessions.value[loader.pageNumber]

        if (existingLoader != null) {
            // If session exists, use it instead of creating a new one
            existingLoader.loadPageAsync(consumer, listener)
        } else {
            // Register the new loader and load content
            loader.loadPageAsync(consumer, listener)
            sessions.value[loader.pageNumber] = loader
        }
    }

    /** Loads items through the session with the given ID; reports code 105 to the consumer if there is none */
    suspend fun loadPage(
        sessionId: Int,
        items: List<MediaItem>,
        consumer: PairConsumer<Int, MediaItem>? = null,
        timeout:Long? = 0L,
        listener: ((MediaItem) -> Unit)? = null
    ) {
        val loader = getSession(sessionId)
        if (loader != null) {
            loader.loadWithRetry(items,consumer, listener,timeout)
        } else {
            consumer?.accept(105, null)
        }
    }

    /** Stop all active PageLoader sessions */
    fun stopAll() {
        sessions.value.forEach { it.value.reset() }
    }

    /** Remove a specific session from the registry */
    fun removeSession(sessionId: Int) {
        sessions.value.remove(sessionId)
    }


    /** Passes items to the session with the given ID, if one is registered */
    fun loadPages(
        sessionId: Int,
        items: List<MediaItem>,
        consumer: PairConsumer<Int, MediaItem>? = null,
        listener: ((MediaItem) -> Unit)? = null
    ) {
        sessions.value[sessionId]?.loadPages(items, consumer,listener)
    }

    /** [registerSuspend] and [loadPage] under the names the clean page calls them by. */
    suspend fun collect(
        loader: PageLoader,
        consumer: TripleConsumer<Int, ContentItem, CacheSizeInfo>? = null,
        listener: (CacheSizeInfo) -> Unit
    ) = registerSuspend(loader, consumer, listener)

    suspend fun runGroup(sessionId: Int, items: List<MediaItem>, consumer: PairConsumer<Int, MediaItem>? = null, timeout: Long? = 0L) =
        loadPage(sessionId, items, consumer, timeout)
}
