/*
 * Holds app-wide observable state in one lazily created store: networks, a charge session, the
 * latest request and a pending request. Creating the store starts both loads on a main-thread
 * coroutine scope, and each load publishes its repository result when it finishes. submitRequest
 * may reload the session before publishing the new request.
 */
package app.state.store

import app.data.repo.ItemRepository
import app.delay.WifiScanner
import app.live.observe.EventLiveData
import app.common.text.codec.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AppStateStore private constructor() {

    val results = EventLiveData<ChargeSession>()
    val pendingRequest = EventLiveData<PendingRequest>()
    val items = EventLiveData<List<WifiNetwork>>()
    val currentRequest = EventLiveData<Request2>()

    fun submitRequest(
        mode: AdError2,
        forceRefresh: Boolean,
        page: Int = 0,
        query: String = ""
    ) {
        // Only these two modes refresh the session; any other mode just publishes the request.
        if (mode == AdError2.prefsName || mode == AdError2.batteryIcon) {
            loadResults()
        }

        currentRequest.setValue(
            Request2(
                mode = mode,
                force = forceRefresh,
                page = page,
                query = query
            )
        )
    }

    fun setPendingRequest(request: PendingRequest) {
        pendingRequest.setValue(request)
    }

    /**
     * Declared above the init block so this delegate already exists when init() first reads it.
     */
    val repository: ItemRepository by lazy {
        WifiScanner()
    }

    val scope: CoroutineScope by lazy {
        MainScope()
    }

    // Loading starts as soon as the store is created.
    init {
        init()
    }

    fun init() {
        loadResults()
        loadItems()
    }

    fun loadItems() {
        scope.launch {
            // A null result returns early, so the previous list stays in place.
            val result = repository.loadItems() ?: return@launch
            items.setValue(result)
        }
    }

    fun loadResults() {
        scope.launch {
            val result = repository.loadItemDetail()
            results.setValue(result)
        }
    }

    // Returns the first network that reports itself as connected.
    fun findSelected(): WifiNetwork? {
        // Returns null while no list has loaded yet or when no entry matches.
        return items.value?.firstOrNull { it.connected }
    }

    companion object {
        /**
         * Renames the lazy property's generated getter so it does not clash with getInstance() on
         * the JVM.
         */
        @get:JvmName("instanceValue")
        private val instance by lazy { AppStateStore() }

        fun getInstance(): AppStateStore {
            return instance
        }

        fun get(): AppStateStore = instance

        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 137)
    }
}
