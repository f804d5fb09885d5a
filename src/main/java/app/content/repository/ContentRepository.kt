/*
 * Serves four kinds of forecast data (user, page query, list and detail) to observers through
 * LiveData, using a key-value cache first and the network second. Each kind takes the same path: a
 * cached fetch reads a prefixed key from CacheStore and, if the entry is fresh, parses its JSON
 * with Gson and posts it. Otherwise a remote fetch calls WeatherApi on the io scheduler, checks
 * status fields in an extract step, posts the result on the main thread and writes it back to the
 * cache. The save step reads the value back out of LiveData, so posting must come before saving.
 * Failures replace the LiveData value with a named holder.
 */
package app.content.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import app.cache.store2.CacheStore
import app.cache.store2.KvEntity
import app.lifecycle.rx.ValueHolder
import app.logging.Logger2
import app.weather.core.api.WeatherApi
import app.network.retrofit.ServiceHolder
import app.weather.core.model.DailyEnvelope
import app.weather.core.model.DailyValue
import app.weather.core.model.DetailResponse
import app.weather.core.model.HourlyEnvelope
import app.weather.core.model.ListModel
import app.weather.core.model.MinutelyEnvelope
import app.weather.core.model.PageQuery
import app.weather.core.model.RealtimeEnvelope
import app.weather.core.model.RealtimeValue
import app.weather.feature.forecast.data.remote.model.RecordModel
import app.content.repository.UserModel
import app.weather.core.model.UserResponse
import app.weather.core.model.WeatherData
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import lib.gson.provider.GsonProvider

/**
 * A singleton, so the four LiveData holders below are shared by every caller, and a later fetch
 * overwrites what an earlier one posted.
 */
object ContentRepository {

    /**
     * A getter rather than a stored field, so every call reads ServiceHolder.clientProvider again
     * and picks up whatever client it holds at that moment.
     */
    private val apiService: WeatherApi get() = ServiceHolder.clientProvider
    /**
     * Each private holder starts as a Named holder rather than empty, so observers get a value at
     * once. The public properties below expose the same objects as read-only LiveData.
     */
    private val userData = MutableLiveData<ValueHolder<UserModel>>(ValueHolder.Named(NativeStringDecoder.decodeString(
        byteArrayOf(), 183))
    )
    private val itemsData = MutableLiveData<ValueHolder<PageQuery>>(ValueHolder.Named(NativeStringDecoder.decodeString(
        byteArrayOf(), 215))
    )
    private val detailData = MutableLiveData<ValueHolder<WeatherData>>(ValueHolder.Named(NativeStringDecoder.decodeString(
        byteArrayOf(), 188))
    )
    private val listData = MutableLiveData<ValueHolder<ListModel>>(ValueHolder.Named(NativeStringDecoder.decodeString(
        byteArrayOf(), 85))
    )
    
    val itemsLiveData: LiveData<ValueHolder<PageQuery>> = itemsData
    val detailLiveData: LiveData<ValueHolder<WeatherData>> = detailData
    val listLiveData: LiveData<ValueHolder<ListModel>> = listData
    val userLiveData: LiveData<ValueHolder<UserModel>> = userData
    
    /**
     * The network path for users. subscribeOn puts the request and extractUser on an io thread.
     * observeOn moves the doOnNext and doOnError callbacks to the main thread, which
     * LiveData.value assignment needs. doOnError only updates userData; the error still reaches
     * the subscriber.
     */
    fun fetchUser(token: String, id: String, cacheKey: String): Observable<UserModel> {
        return apiService.fetchMinutely(token, id)
            .map { response -> extractUser(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { user -> storeUser(cacheKey, user) }
            .doOnError { error -> onUserFailed(error) }
    }
    
    /**
     * The cached path. queryUser emits exactly one entity, a placeholder on a miss, so flatMap
     * runs once and loadUserCached picks between the cache and fetchUser.
     */
    fun fetchUserCached(token: String, id: String, cacheKey: String): Observable<UserModel> {
        return queryUser(cacheKey)
            .flatMap { entity -> loadUserCached(token, id, cacheKey, entity) }
    }
    
    fun fetchItem(token: String, id: String, cacheKey: String): Observable<PageQuery> {
        return queryItemsByKey(cacheKey)
            .flatMap { entity -> loadItemCached(token, id, cacheKey, entity) }
    }
    
    /**
     * Before the request, writes an emergency log line built from the token and the id. The rest
     * matches fetchUser, with storeItem and onItemsError as callbacks.
     */
    fun fetchItemRemote(token: String, id: String, cacheKey: String): Observable<PageQuery> {
        val builder = StringBuilder()
        TextDecoder.appendDecoded(byteArrayOf(), 101, builder, token)
        Logger2.logEmergency(builder.append(NativeStringDecoder.decodeString(
            byteArrayOf(), 203)).append(id).toString())
        return apiService.fetchRealtime(token, id)
            .map { response -> extractItem(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { item -> storeItem(cacheKey, item) }
            .doOnError { error -> onItemsError(error) }
    }
    
    /**
     * Same shape as fetchUserCached, reading through queryItems and choosing in loadListCached.
     */
    fun fetchList(token: String, id: String, cacheKey: String): Observable<ListModel> {
        return queryItems(cacheKey)
            .flatMap { entity -> loadListCached(token, id, cacheKey, entity) }
    }
    
    fun fetchListRemote(token: String, id: String, cacheKey: String): Observable<ListModel> {
        return apiService.fetchDaily(token, id)
            .map { response -> extractList(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { list -> storeList(cacheKey, list) }
            .doOnError { error -> onListFailed(error) }
    }
    
    /**
     * Reads through queryItem and lets loadDetailCached decide whether fetchDetailRemote runs.
     */
    fun fetchDetail(token: String, id: String, cacheKey: String): Observable<WeatherData> {
        return queryItem(cacheKey)
            .flatMap { entity -> loadDetailCached(token, id, cacheKey, entity) }
    }
    
    fun fetchDetailRemote(token: String, id: String, cacheKey: String): Observable<WeatherData> {
        return apiService.fetchHourly(token, id)
            .map { response -> extractDetail(response) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { detail -> storeDetail(cacheKey, detail) }
            .doOnError { error -> onDetailFailed(error) }
    }
    
    /**
     * Runs inside map, so the RuntimeException thrown here becomes the stream's onError and
     * triggers onUserFailed. A response passes only if both the envelope status and the inner
     * user's code equal the expected decoded strings.
     */
    private fun extractUser(response: MinutelyEnvelope<UserModel>): UserModel {
        val body = response.value as UserResponse<UserModel>?
        val user = body?.user
        if (response.status != NativeStringDecoder.decodeString(
                byteArrayOf(), 116) || user?.code != StringDecoder.decodeString(
                byteArrayOf(), 103)) {
            throw RuntimeException()
        }
        return user!!
    }
    
    /**
     * Same check as extractUser, applied to the realtime envelope and the page query's code.
     */
    private fun extractItem(response: RealtimeEnvelope<PageQuery>): PageQuery {
        val body = response.value as RealtimeValue<PageQuery>?
        val item = body?.realtimeValue
        if (response.status != StringDecoder.decodeString(
                byteArrayOf(), 36) || item?.code != StringDecoder.decodeString(
                byteArrayOf(), 179)) {
            throw RuntimeException()
        }
        return item!!
    }
    
    /**
     * Same check as extractUser, applied to the daily envelope and the list's code.
     */
    private fun extractList(response: DailyEnvelope<ListModel>): ListModel {
        val body = response.value as DailyValue<ListModel>?
        val list = body?.dailyValue
        if (response.status != NativeStringDecoder.decodeString(
                byteArrayOf(), 51) || list?.code != NativeStringDecoder.decodeString(
                byteArrayOf(), 135)) {
            throw RuntimeException()
        }
        return list!!
    }
    
    /**
     * Unlike the others, this checks the inner detail's status field. It also copies the
     * envelope's serverTime onto the detail before returning, so the posted and cached WeatherData
     * carry the server time.
     */
    private fun extractDetail(response: HourlyEnvelope<WeatherData>): WeatherData {
        val body = response.value as DetailResponse<WeatherData>?
        val detail = body?.detail
        if (response.status != StringDecoder.decodeString(
                byteArrayOf(), 23) || detail?.status != StringDecoder.decodeString(
                byteArrayOf(), 70)) {
            throw RuntimeException()
        }
        detail!!.serverTime = response.serverTime
        return detail
    }
    
    /**
     * defaultIfEmpty turns a cache miss into a placeholder KvEntity, so the stream emits one item
     * instead of completing empty. Without it, flatMap in fetchUserCached would never run and no
     * network fetch would happen.
     */
    fun queryUser(key: String): Observable<KvEntity> {
        return CacheStore.rxCache[StringDecoder.decodeString(
            byteArrayOf(), 123) + key]
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }
    
    fun queryItems(key: String): Observable<KvEntity> {
        return CacheStore.rxCache[NativeStringDecoder.decodeString(
            byteArrayOf(), 75) + key]
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }
    
    fun queryItem(key: String): Observable<KvEntity> {
        return CacheStore.rxCache[NativeStringDecoder.decodeString(
            byteArrayOf(), 11) + key]
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }
    
    fun queryItemsByKey(key: String): Observable<KvEntity> {
        return CacheStore.rxCache[NativeStringDecoder.decodeString(
            byteArrayOf(), 61) + key]
            .defaultIfEmpty(KvEntity(""))
            .toObservable()
    }
    
    /**
     * An entry is served from cache only if its key and text are both non-empty and it was updated
     * less than CACHE_MAX_AGE_MS (7,200,000 ms) ago. For example, an entry 3,000,000 ms old is
     * parsed and posted; one 8,000,000 ms old falls through to fetchUser. The cached branch posts
     * but does not write back to the cache.
     */
    private fun loadUserCached(token: String, id: String, cacheKey: String, entity: KvEntity): Observable<UserModel> {
        if (!entity.key.isNullOrEmpty() && !entity.textValue.isNullOrEmpty() && System.currentTimeMillis() - entity.updatedAt < CACHE_MAX_AGE_MS) {
            return Observable.just(GsonProvider.fromJson(entity.textValue, UserModel::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { user -> postUser(user) }
                .doOnError { error -> onUserError(error) }
        }
        return fetchUser(token, id, cacheKey)
    }
    
    /**
     * Unlike the user branch, this one marks itemsData as loading when subscribed, before posting
     * the parsed PageQuery.
     */
    private fun loadItemCached(token: String, id: String, cacheKey: String, entity: KvEntity): Observable<PageQuery> {
        if (!entity.key.isNullOrEmpty() && !entity.textValue.isNullOrEmpty() && System.currentTimeMillis() - entity.updatedAt < CACHE_MAX_AGE_MS) {
            return Observable.just(GsonProvider.fromJson(entity.textValue, PageQuery::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showItemsLoading(disposable) }
                .doOnNext { item -> postItem(item) }
                .doOnError { error -> onItemsFailed(error) }
        }
        return fetchItemRemote(token, id, cacheKey)
    }
    
    /**
     * Same freshness rule. On subscribe, listData is set to Absent, then the parsed ListModel is
     * posted; stale entries go to fetchListRemote.
     */
    private fun loadListCached(token: String, id: String, cacheKey: String, entity: KvEntity): Observable<ListModel> {
        if (!entity.key.isNullOrEmpty() && !entity.textValue.isNullOrEmpty() && System.currentTimeMillis() - entity.updatedAt < CACHE_MAX_AGE_MS) {
            return Observable.just(GsonProvider.fromJson(entity.textValue, ListModel::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showListLoading(disposable) }
                .doOnNext { list -> postList(list) }
                .doOnError { error -> onListError(error) }
        }
        return fetchListRemote(token, id, cacheKey)
    }
    
    /**
     * Same freshness rule and loading marker for detailData; stale or missing entries go to
     * fetchDetailRemote.
     */
    private fun loadDetailCached(token: String, id: String, cacheKey: String, entity: KvEntity): Observable<WeatherData> {
        if (!entity.key.isNullOrEmpty() && !entity.textValue.isNullOrEmpty() && System.currentTimeMillis() - entity.updatedAt < CACHE_MAX_AGE_MS) {
            return Observable.just(GsonProvider.fromJson(entity.textValue, WeatherData::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> showDetailLoading(disposable) }
                .doOnNext { detail -> postDetail(detail) }
                .doOnError { error -> onDetailError(error) }
        }
        return fetchDetailRemote(token, id, cacheKey)
    }
    
    /**
     * The order matters: saveUser takes its value from userData, so posting first makes the fresh
     * user the one that gets cached.
     */
    private fun storeUser(cacheKey: String, user: UserModel) {
        postUser(user)
        saveUser(cacheKey)
    }
    
    private fun storeItem(cacheKey: String, item: PageQuery) {
        postItem(item)
        saveItem(cacheKey)
    }
    
    private fun storeList(cacheKey: String, list: ListModel) {
        postList(list)
        saveList(cacheKey)
    }
    
    /**
     * Posts first for the same reason as storeUser, because refreshDetail reads from detailData.
     */
    private fun storeDetail(cacheKey: String, detail: WeatherData) {
        postDetail(detail)
        refreshDetail(cacheKey)
    }
    
    /**
     * Uses the value setter, so it must run on the main thread. Every caller reaches it after
     * observeOn(AndroidSchedulers.mainThread()).
     */
    private fun postUser(user: UserModel) {
        userData.value = ValueHolder.Present(user)
    }
    
    private fun postItem(item: PageQuery) {
        itemsData.value = ValueHolder.Present(item)
    }
    
    private fun postList(list: ListModel) {
        listData.value = ValueHolder.Present(list)
    }
    
    private fun postDetail(detail: WeatherData) {
        detailData.value = ValueHolder.Present(detail)
    }
    
    /**
     * Used by the network path; the throwable is ignored and only the holder changes.
     */
    private fun onUserFailed(error: Throwable) {
        userData.value = ValueHolder.Named(NativeStringDecoder.decodeString(
            byteArrayOf(), 81))
    }
    
    private fun onItemsFailed(error: Throwable) {
        itemsData.value = ValueHolder.Named(NativeStringDecoder.decodeString(
            byteArrayOf(), 76))
    }
    
    private fun onListFailed(error: Throwable) {
        listData.value = ValueHolder.Named(StringDecoder.decodeString(
            byteArrayOf(), 11))
    }
    
    private fun onDetailFailed(error: Throwable) {
        detailData.value = ValueHolder.Named(StringDecoder.decodeString(
            byteArrayOf(), 139))
    }
    
    /**
     * The cache path's counterpart to onUserFailed; each path sets its own named holder on
     * userData.
     */
    private fun onUserError(error: Throwable) {
        userData.value = ValueHolder.Named(StringDecoder.decodeString(
            byteArrayOf(), 187))
    }
    
    private fun onListError(error: Throwable) {
        listData.value = ValueHolder.Named(StringDecoder.decodeString(
            byteArrayOf(), 91))
    }
    
    private fun onDetailError(error: Throwable) {
        detailData.value = ValueHolder.Named(StringDecoder.decodeString(
            byteArrayOf(), 176))
    }
    
    private fun onItemsError(error: Throwable) {
        itemsData.value = ValueHolder.Named(NativeStringDecoder.decodeString(
            byteArrayOf(), 128))
    }
    
    /**
     * Uses postValue rather than the setter, so the Absent marker can be set from whatever thread
     * the subscription happens on.
     */
    private fun showListLoading(disposable: Disposable) {
        listData.postValue(ValueHolder.Absent())
    }
    
    private fun showDetailLoading(disposable: Disposable) {
        detailData.postValue(ValueHolder.Absent())
    }
    
    private fun showItemsLoading(disposable: Disposable) {
        itemsData.postValue(ValueHolder.Absent())
    }
    
    /**
     * Does nothing when cacheKey is empty or userData holds no value. Otherwise it stores the
     * current value under a prefixed key. Subscribing starts the write, and its result is ignored.
     */
    fun saveUser(cacheKey: String) {
        if (cacheKey.isNotEmpty() && userData.value?.value != null) {
            CacheStore.rxCache.put(NativeStringDecoder.decodeString(
                byteArrayOf(), 90) + cacheKey, userData.value!!.value!!)
                .subscribeBy(onSuccess = { })
        }
    }
    
    /**
     * Same guard and fire-and-forget write as saveUser, using itemsData's current value.
     */
    fun saveItem(cacheKey: String) {
        if (cacheKey.isNotEmpty() && itemsData.value?.value != null) {
            CacheStore.rxCache.put(NativeStringDecoder.decodeString(
                byteArrayOf(), 61) + cacheKey, itemsData.value!!.value!!)
                .subscribeBy(onSuccess = { })
        }
    }
    
    /**
     * Same as saveUser for listData.
     */
    fun saveList(cacheKey: String) {
        if (cacheKey.isNotEmpty() && listData.value?.value != null) {
            CacheStore.rxCache.put(NativeStringDecoder.decodeString(
                byteArrayOf(), 75) + cacheKey, listData.value!!.value!!)
                .subscribeBy(onSuccess = { })
        }
    }
    
    /**
     * Same as saveUser for detailData; storeDetail calls it after posting.
     */
    fun refreshDetail(cacheKey: String) {
        if (cacheKey.isNotEmpty() && detailData.value?.value != null) {
            CacheStore.rxCache.put(NativeStringDecoder.decodeString(
                byteArrayOf(), 18) + cacheKey, detailData.value!!.value!!)
                .subscribeBy(onSuccess = { })
        }
    }
    
    /**
     * Subscribes to RecordRepository's record stream on an io thread and ignores each emitted
     * RecordModel. The returned Disposable is not kept.
     */
    fun subscribeRecords() {
        val flowable: Flowable<RecordModel> = RecordRepository.observeRecords()
            .subscribeOn(Schedulers.io())
        flowable.subscribeBy(onNext = { })
    }
    
    /**
     * Resets the items, detail and list holders to named holders. userData is left as it is.
     */
    fun clearAll() {
        itemsData.value = ValueHolder.Named(StringDecoder.decodeString(
            byteArrayOf(), 159))
        detailData.value = ValueHolder.Named(NativeStringDecoder.decodeString(
            byteArrayOf(), 216))
        listData.value = ValueHolder.Named(NativeStringDecoder.decodeString(
            byteArrayOf(), 114))
    }
    
    // Cached entries younger than two hours are served without a network call.
    private const val CACHE_MAX_AGE_MS = 2 * 60 * 60 * 1000L
}
