package app.storage.keys

import app.cache.store2.CacheStore
import com.y.b.HiddenToken

/** Keys of the ad list's counters in the key-value store (shown, daily and extra counts). */
object StoreKeys {

    fun showCountKey(): String = CacheStore.makeKey(CacheStore.namespace, HiddenToken.of("keys", null as ByteArray?, 1))

    fun dailyCountKey(): String = CacheStore.makeKey(CacheStore.namespace, HiddenToken.of("keys", null as ByteArray?, 2))

    fun extraCountKey(): String = CacheStore.makeKey(CacheStore.namespace, HiddenToken.of("keys", null as ByteArray?, 3))
}
