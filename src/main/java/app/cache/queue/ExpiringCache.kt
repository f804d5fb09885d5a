/*
 * A single shared key/value store, guarded by a read-write lock, whose entries are read at most
 * once and all cleared by a delayed task on a background Handler. Each put pushes that clear back,
 * and get drops a found entry right after reading it.
 */
package app.cache.queue

import android.os.Handler
import android.os.HandlerThread
import app.file.io.BackgroundThreadHolder as BackgroundExecutor
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The constructor is private, so instances come only from the companion's getInstance, which
 * builds one lazily and returns it on every later call.
 */
class ExpiringCache private  constructor(): Any() {
    /**
     * Bound to the looper of the background thread, so the clear task runs there and not on the
     * thread that calls put.
     */
    private val handler: Handler
    private val clearTask: ClearTask
    /**
     * Lookups take the read lock and may overlap; remove, put and the clear take the write lock
     * and exclude all others.
     */
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    /**
     * The values that put stores are non-null, so a null lookup result means the key is absent.
     */
    private val entries: MutableMap<Any, Any?> = HashMap<Any, Any>(16) as MutableMap<Any, Any?>

    init {
        val thread: HandlerThread = BackgroundExecutor.getBackgroundThread()
        this.handler = Handler(thread.getLooper())
        this.clearTask = ClearTask()
    }

    // Wipes the whole cache 8 seconds after the most recent put.
    private fun scheduleClear() {
        // Removing before posting keeps at most one clear pending; puts at 0 ms and 5000 ms give
        // one clear at about 13000 ms.
        this.handler.removeCallbacks(this.clearTask)
        this.handler.postDelayed(this.clearTask, 8000L)
    }

    // Returns the stored value and takes it out of the cache.
    operator fun get(key: Any): Any? {
        this.lock.readLock().lock()
        val result: Any?
        try {
            result = this.entries[key]
        } finally {
            this.lock.readLock().unlock()
        }
        // The read lock is already released here, because ReentrantReadWriteLock cannot upgrade a
        // held read lock to the write lock that remove takes.
        if (result != null) {
            remove(key)
        }
        return result
    }

    fun remove(key: Any) {
        this.lock.writeLock().lock()
        try {
            this.entries.remove(key)
        } finally {
            this.lock.writeLock().unlock()
        }
    }

    fun put(key: Any, value: Any) {
        scheduleClear()
        this.lock.writeLock().lock()
        try {
            this.entries[key] = value
        } finally {
            this.lock.writeLock().unlock()
        }
    }

    /**
     * A single instance is reused, so removeCallbacks can find the pending post by identity.
     */
    inner class ClearTask internal constructor(): Runnable {

        public override fun run() {
            this@ExpiringCache.lock.writeLock().lock()
            try {
                this@ExpiringCache.entries.clear()
            } finally {
                this@ExpiringCache.lock.writeLock().unlock()
            }
        }
    }

    companion object {
        const val CLEAR_DELAY_MS: Long = 8000L

        private var INSTANCE: ExpiringCache? = null

        @JvmStatic
        fun getInstance(): ExpiringCache {
            if (INSTANCE == null) {
                INSTANCE = ExpiringCache()
            }
            return INSTANCE as ExpiringCache
        }

        /**
         * All three accessors return the same object as getInstance.
         */
        @get:JvmName("sharedInstance")
        val instance: ExpiringCache
            get() = getInstance()

        @JvmStatic
        fun shared(): ExpiringCache = getInstance()

        @JvmStatic
        fun cache(): ExpiringCache = getInstance()
    }
}
