/*
 * Process-wide facade that forwards each query to a single CacheRepository, so callers receive
 * entities whose paths are already decrypted. The one CacheStore is created lazily the first time
 * instance or sharedInstance is read.
 */
package app.cache.store

import app.data.room.entity.CleanEntity

class CacheStore {

    private val repository = CacheRepository()

    fun loadAll(): List<CleanEntity>? {
        return repository.loadAll()
    }

    fun queryByKeysAndType(packages: List<String>, status: Int): List<CleanEntity>? {
        return repository.findByKeysAndType(packages, status)
    }

    fun queryByKeysAndStatus(packages: List<String>, status: Int): List<CleanEntity>? {
        return repository.findByKeysAndStatus(packages, status)
    }

    fun queryByKeys(packages: List<String>): List<CleanEntity>? {
        return repository.findByKeys(packages)
    }

    fun queryByIds(ids: List<String>): List<CleanEntity>? {
        return repository.findByIds(ids)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * store.
         */
        private val instanceLazy = lazy { CacheStore() }

        val instance: CacheStore
            get() = instanceLazy.value

        /**
         * Java callers reach the same object through a static sharedInstance() method.
         */
        @JvmStatic
        @JvmName("sharedInstance")
        fun getInstance(): CacheStore = instance
    }
}
