/*
 * A key-value cache kept in a single Room table, with blocking typed getters and setters plus
 * RxJava and coroutine wrappers that run those same calls on IO threads. Each put builds a fresh
 * KvEntity holding just one field (text, value1 or value2) with both timestamps set to the same
 * moment, then upserts it through the DAO. Each get looks the row up by key and falls back to a
 * default when no row exists. The database, DAO and both wrapper objects are built lazily on first
 * use, so the application held by AppHolder must exist before any call.
 */
package app.cache.store2

import androidx.room.Room
import app.ui.base2.AppHolder
import com.calvetec.db.BatteryDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString
import app.common.text.codec.strings.StringDecoder

object CacheStore {

    /**
     * Each method wraps the matching blocking CacheStore call in a Single or Maybe subscribed on
     * Schedulers.io(), so the DAO work runs only when subscribed and off the caller's thread.
     */
    class RxCacheAccess {

        fun putValueAsync(key: String, value: Any): Single<KvEntity> =
            Single.fromCallable { putValue(key, value) }
                .subscribeOn(ioScheduler())

        fun getStringAsync(key: String): Single<String> =
            Single.fromCallable { getString(key) }
                .subscribeOn(ioScheduler())

        fun putStringAsync(key: String, value: String): Single<KvEntity> =
            Single.fromCallable { putString(key, value) }
                .subscribeOn(ioScheduler())

        fun getLongAsync(key: String, default: Long = 0L): Single<Long> =
            Single.fromCallable { getLong(key, default) }
                .subscribeOn(ioScheduler())

        fun putLongAsync(key: String, value: Long): Single<KvEntity> =
            Single.fromCallable { putLong(key, value) }
                .subscribeOn(ioScheduler())

        fun getLongOrDefault(key: String, default: Long = 0L): Single<Long> = getLongAsync(key, default)

        fun putLongRx(key: String, value: Long): Single<KvEntity> = putLongAsync(key, value)

        fun put(key: String, value: Any): Single<KvEntity> = putValueAsync(key, value)

        fun fetchInt(key: String, default: Int = 0): Single<Int> = getIntAsync(key, default)

        fun putInt(key: String, value: Int): Single<KvEntity> = putIntAsync(key, value)

        fun getIntAsync(key: String, default: Int = 0): Single<Int> =
            Single.fromCallable { getInt(key, default) }
                .subscribeOn(ioScheduler())

        /**
         * The call is qualified as CacheStore.putInt because this class has its own putInt(key,
         * Int); an unqualified call would resolve to that Single-returning method instead of the
         * blocking write.
         */
        fun putIntAsync(key: String, value: Int): Single<KvEntity> =
            Single.fromCallable { CacheStore.putInt(key, value) }
                .subscribeOn(ioScheduler())

        fun getBooleanAsync(key: String, default: Boolean = false): Single<Boolean> =
            Single.fromCallable { getBoolean(key, default) }
                .subscribeOn(ioScheduler())

        fun putBooleanAsync(key: String, value: Boolean): Single<KvEntity> =
            Single.fromCallable { putBoolean(key, value) }
                .subscribeOn(ioScheduler())

        /** The entry under [key], as callers write it: `rxCache[key]`. */
        operator fun get(key: String): Maybe<KvEntity> = getEntryAsync(key)

        /**
         * A missing row yields an empty Maybe (onComplete) rather than an error, since Single
         * cannot carry null.
         */
        fun getEntryAsync(key: String): Maybe<KvEntity> =
            Maybe.create { emitter ->
                val entry = getEntry(key)
                // Nothing is emitted once the subscriber has disposed, so a cancelled read drops
                // its result.
                if (!emitter.isDisposed) {
                    if (entry != null) emitter.onSuccess(entry) else emitter.onComplete()
                }
            }.subscribeOn(ioScheduler())

        /** The same as [getEntryAsync], under the name the usage limiter uses. */
        fun fetchEntry(key: String): Maybe<KvEntity> = getEntryAsync(key)

        /**
         * Qualified for the same reason as putIntAsync: the unqualified name would be this method
         * itself.
         */
        fun delete(key: String): Single<Boolean> =
            Single.fromCallable { CacheStore.delete(key) }
                .subscribeOn(ioScheduler())

        private fun ioScheduler(): Scheduler = Schedulers.io()
    }

    /**
     * Each suspend method switches to the IO dispatcher combined with this object's own Job and
     * runs the blocking CacheStore call there.
     */
    class CoroutineCacheAccess {
        val dispatcher = Dispatchers.IO
        private val job = Job()
        /**
         * Because the context carries its own Job, withContext runs each block under that Job
         * rather than the caller's.
         */
        private val scopeContext = dispatcher + job
        private val scope = CoroutineScope(scopeContext)

        suspend fun putValueSuspend(key: String, value: Any): KvEntity =
            withContext(scopeContext) { putValue(key, value) }

        suspend fun getStringSuspend(key: String): String =
            withContext(scopeContext) { getString(key) }

        suspend fun putStringSuspend(key: String, value: String): KvEntity =
            withContext(scopeContext) { putString(key, value) }

        suspend fun getLongSuspend(key: String, default: Long = 0L): Long =
            withContext(scopeContext) { getLong(key, default) }

        suspend fun putLongSuspend(key: String, value: Long): KvEntity =
            withContext(scopeContext) { putLong(key, value) }

        suspend fun getIntSuspend(key: String, default: Int = 0): Int =
            withContext(scopeContext) { getInt(key, default) }

        suspend fun putIntSuspend(key: String, value: Int): KvEntity =
            withContext(scopeContext) { putInt(key, value) }

        suspend fun getBooleanSuspend(key: String, default: Boolean = false): Boolean =
            withContext(scopeContext) { getBoolean(key, default) }

        suspend fun putBooleanSuspend(key: String, value: Boolean): KvEntity =
            withContext(scopeContext) { putBoolean(key, value) }

        suspend fun getEntrySuspend(key: String): KvEntity? =
            withContext(scopeContext) { getEntry(key) }

        /**
         * Qualified so it reaches the blocking CacheStore.delete instead of calling itself.
         */
        suspend fun delete(key: String): Boolean =
            withContext(scopeContext) { CacheStore.delete(key) }
    }

    @JvmField
    val namespace: String = StringDecoder.decode(byteArrayOf(), 154)

    /**
     * A new MutableLiveData seeded with namespace is built on every call.
     */
    fun getNamespace(): androidx.lifecycle.LiveData<String>? = androidx.lifecycle.MutableLiveData(namespace)

    /**
     * For example, makeKey("a", "b") gives "a:b" and makeKey("a", "b", "c") gives "a:b:c"; an
     * empty method is treated like null and leaves off the third part.
     */
    @JvmStatic
    fun makeKey(featureName: String, moduleName: String, method: String? = null): String =
        if (method.isNullOrEmpty()) "$featureName:$moduleName" else "$featureName:$moduleName:$method"

    @JvmStatic
    fun hashKey(raw: String): String = {
        raw.hashCode()
        val data = byteArrayOf()
        data.toByteString().hex()
    }()

    // CharSequence 原样保存，其他对象转为 JSON
    fun putValue(key: String, value: Any): KvEntity =
        when (value) {
            is CharSequence -> putString(key, value.toString())
            else ->  putString(key, gson.toJson(value))
        }

    /**
     * Another name for putValue.
     */
    fun saveValue(key: String, value: Any): KvEntity = putValue(key, value)

    // String
    fun getString(key: String): String {
        // Returns the empty string both when no row has this key and when the row's textValue is
        // null.
        val entity = dao.findByKey(key)
        return entity?.textValue ?: ""
    }

    fun putString(key: String, value: String): KvEntity {
        // Each put uses one timestamp for createdAt and updatedAt, and the entity it builds sets
        // only the one field being written.
        val now = System.currentTimeMillis()
        val entity = KvEntity(key = key)
        entity.text = value
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }

    // Long
    fun getLong(key: String, default: Long = 0L): Long {
        val entity = dao.findByKey(key)
        // A row that exists but has a null value2 also yields the default.
        return entity?.value2 ?: default
    }

    fun putLong(key: String, value: Long): KvEntity {
        val now = System.currentTimeMillis()
        val entity = KvEntity(key = key)
        entity.value2 = value
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }

    // int
    fun getInt(key: String, default: Int = 0): Int {
        val entity = dao.findByKey(key)
        // As with getLong, a null value1 on an existing row falls back to the default.
        return entity?.value1 ?: default
    }

    fun putInt(key: String, value: Int): KvEntity {
        val now = System.currentTimeMillis()
        val entity = KvEntity(key = key)
        entity.value1 = value
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }

    // 布尔标记
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        val e = dao.findByKey(key)
        // The default is used only when no row exists; otherwise the result comes from the
        // entity's hasValue1().
        return e?.hasValue1() ?: default
    }

    fun putBoolean(key: String, value: Boolean): KvEntity {
        val now = System.currentTimeMillis()
        val entity = KvEntity(key = key)
        // The flag is stored through setValue1Flag, which is the counterpart that getBoolean reads
        // with hasValue1().
        entity.setValue1Flag(value)
        entity.createdAt = now
        entity.updatedAt = now
        dao.upsert(entity)
        return entity
    }

    // 条目读取、删除
    fun getEntry(key: String): KvEntity? = dao.findByKey(key)

    /** This object, for callers that reach it as an instance. */
    val instance: CacheStore get() = this

    /**
     * Deletes by a key-only entity and reports true only when the DAO says at least one row was
     * removed, so deleting an absent key returns false.
     */
    fun delete(key: String): Boolean = dao.delete(KvEntity(key = key)) > 0

    // 依赖与懒加载
    private val context get() = AppHolder.application
    /**
     * Looked up from the provider on every access instead of being cached here.
     */
    private val gson get() = AppHolder.provider.gson()
    
    /**
     * Built on first access through dao; the builder turns on multi-instance invalidation and adds
     * the migration from version 1 to version 2.
     */
    private val databaseLazy: BatteryDatabase by lazy {
        Room.databaseBuilder(context, BatteryDatabase::class.java, StringDecoder.decode(byteArrayOf(), 134))
            .enableMultiInstanceInvalidation()
            .addMigrations(KvMigration1To2())
            .build()
    }
    private val database: BatteryDatabase
        get() = databaseLazy

    val dao: KvDao
        get() = daoLazy
    /**
     * Resolving the DAO is what forces the database to be built, so the first cache call of any
     * kind pays that cost.
     */
    private val daoLazy: KvDao by lazy {
        database.kvDao()
    }

    private val rxCacheLazy: RxCacheAccess by lazy {
        RxCacheAccess()
    }

    /**
     * rxCache, getRxCache() and rxCacheHolder all return the same lazily created RxCacheAccess.
     */
    @get:JvmName("rxCacheAccess")
    val rxCache: RxCacheAccess
        get() = rxCacheHolder

    fun getRxCache(): RxCacheAccess = rxCacheHolder

    val rxCacheHolder: RxCacheAccess
        get() = rxCacheLazy

    private val coroutineCacheLazy: CoroutineCacheAccess by lazy {
        CoroutineCacheAccess()
    }

    /**
     * One shared CoroutineCacheAccess, created on first access.
     */
    val coroutineCache: CoroutineCacheAccess
        get() = coroutineCacheLazy
}
