package app.storage.keys

import app.cache.store2.CacheStore

/** Keys of the ad list's counters in the key-value store (shown, daily and extra counts). */
object StoreKeys {

    fun showCountKey(): String = CacheStore.makeKey(CacheStore.namespace, "showCount")

    fun dailyCountKey(): String = CacheStore.makeKey(CacheStore.namespace, "dailyCount")

    fun extraCountKey(): String = CacheStore.makeKey(CacheStore.namespace, "extraCount")
}
