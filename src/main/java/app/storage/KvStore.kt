package app.storage

import app.cache.store2.CacheStore
import io.reactivex.rxjava3.core.Single

/** The key-value store of the inspector's counters, read through the cache store's Rx access. */
object KvStore {

    fun getStore(): KvStore = this

    fun getInt(key: String): Single<Int> = CacheStore.rxCache.fetchInt(key)

    fun getLong(key: String, default: Long): Single<Long> = CacheStore.rxCache.getLongAsync(key, default)

    fun buildKey(prefix: String, id: Any?): String = CacheStore.makeKey(prefix, id.toString())
}
