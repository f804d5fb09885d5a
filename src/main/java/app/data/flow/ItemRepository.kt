/*
 * Wraps calls on a GeoApi service in cold flows that emit ValueHolder states for a caller to
 * collect. Most loaders hand a suspending request to collectFlow or collectResultFlow. Those run
 * it on Dispatchers.IO and emit Present with the body, or with the unwrapped data field, when the
 * call succeeds. They turn any thrown error into Error carrying its message. loadByUrlKey and
 * loadDetail build the same pipeline by hand so they can check infocode and emit only the first
 * geocode.
 */
package app.data.flow

import app.geo.model.ApiResponse
import app.geo.model.Item
import app.lifecycle.rx.ValueHolder
import app.logging.Logger2
import app.storage.util.NetworkHelper
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.StringDecryptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.geo.model.AddressResult
import app.geo.model.GeoAddress
import app.geo.model.GeoResponse
import app.geo.model.IpLocation
import app.geo.model.IpLocation2
import app.network.retrofit.ApiClientProvider
import app.weather.core.api.GeoApi
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import okio.ByteString.Companion.encodeUtf8

class ItemRepository {


    /**
     * Builds a fresh ItemRepository on every call rather than returning the lazy shared instance,
     * so two factory calls give two separate objects.
     */
    object InstanceFactory : () -> ItemRepository {
        override fun invoke(): ItemRepository = ItemRepository()
    }

    private fun loadingFlow(): Flow<ValueHolder<Item>> = flow {
        emit(ValueHolder.Named(StringDecryptor.decodeString(byteArrayOf(   ), 175)))
    }

    // Logs the failure and emits a message that depends on whether the network is reachable.
    private suspend fun FlowCollector<ValueHolder<Item>>.handleError(e: Throwable) {
        e.printStackTrace()
        Logger2.logEmergency(StringDecryptor.decodeString(byteArrayOf(   ), 149) + e.message)
        if (NetworkHelper.isNetworkConnected()) {
            emit(ValueHolder.Named(StringDecoder.decodeString(byteArrayOf(   ), 128)))
        } else {
            emit(ValueHolder.Named(StringDecryptor.decodeString(byteArrayOf(   ), 170)))
        }
    }

    /**
     * When the call fails or reports no data, nothing is emitted and the flow simply completes, so
     * a collector sees no value at all.
     */
    private fun resultFlow(block: suspend () -> ApiResponse<*>): Flow<ValueHolder<Any>> = flow {
        val apiObjectResponse = block()
        if (apiObjectResponse.isSuccess() && apiObjectResponse.hasData())
            emit(ValueHolder.Present(apiObjectResponse.data!!))
    }


    companion object {

        private val LOG: Logger2.TaggedLogger
            get() = Logger2.getLogger(NativeStringDecoder.decodeString(byteArrayOf(), 152))

        // 单例服务
        val instance: ItemRepository by lazy { ItemRepository() }

        /**
         * On the JVM the instance property already generates a getter named getInstance, so this
         * function is renamed to requireInstance to avoid a clashing signature.
         */
        @JvmName("requireInstance")
        fun getInstance(): ItemRepository = instance
    }

    /**
     * Read once when the repository is constructed; each instance keeps whatever service object
     * the provider returned at that moment.
     */
    val service: GeoApi = ApiClientProvider.instance.serviceHolder


    fun searchItems(query: String): Flow<ValueHolder<List<Any>?>> =
        collectFlow { service.searchAreaList(query) }


    /**
     * Not wrapped in a flow, so any exception from the service propagates to the caller instead of
     * becoming an Error value.
     */
    suspend fun saveItem(item: String) {
        service.recordCityClick(item)
    }


    fun loadAllItems(): Flow<ValueHolder<IpLocation?>> =
        collectFlow { service.fetchIpAddrWrapped() }


    /**
     * An empty key short-circuits to a single Initial without touching the service. A failed or
     * bodiless response ends the flow with no emission, unlike collectResultFlow, which emits
     * Initial in that case.
     */
    fun loadByUrlKey(urlKey: String): Flow<ValueHolder<GeoAddress?>> {
        if (urlKey.isEmpty())
            return flow { emit(ValueHolder.Initial) }
        return flow<ValueHolder<GeoAddress?>> {
            // the key is sent base64url-encoded
            val safeUrl = urlKey.encodeUtf8().base64Url()
            val response = service.fetchGeoByCname(safeUrl)
            if (response.isSuccessful() && response.hasBody()) {
                val body = response.body()
                if (body != null) {
                    // Only the first geocode is emitted; an infocode mismatch or an empty geocodes
                    // list produces Error instead.
                    if (body.infocode == NativeStringDecoder.decodeString(byteArrayOf(), 94) && body.geocodes.isNotEmpty()) {
                        val rawUrl = body.geocodes[0]
                        emit(ValueHolder.Present(rawUrl))
                    } else {
                        emit(ValueHolder.Error(NativeStringDecoder.decodeString(byteArrayOf(), 211)))
                    }
                }
            }
        }.catch { error ->
            emit(ValueHolder.Error(error.message.orEmpty()))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * The two parts are joined with a comma, so "a" and "b" are sent as "a,b"; two empty strings
     * give ",".
     */
    fun loadByKeys(key: String, location: String): Flow<ValueHolder<AddressResult?>> {
        val combined = "$key,$location"
        return collectResultFlow { service.fetchGeoByLocation(combined) }
    }



    fun loadHistory(): Flow<ValueHolder<List<Any>?>> = collectFlow { service.fetchHotCities() }
    fun loadCached(): Flow<ValueHolder<Any?>> = collectFlow { service.fetchIpAddrV2() }
    fun loadFavorites(): Flow<ValueHolder<List<Any>?>> = collectFlow { service.fetchAreaListDefault() }
    fun loadDetail(detailKey: String): Flow<ValueHolder<GeoAddress?>> {
        if (detailKey.isEmpty())
            // An empty key yields Loading here, whereas loadByUrlKey yields Initial; the key is
            // also sent unencoded.
            return flow { emit(ValueHolder.Loading) }

        return flow<ValueHolder<GeoAddress?>> {
            val detailResponse = service.fetchGeoByName(detailKey)
            if (detailResponse.isSuccessful() && detailResponse.hasBody()) {
                val detailBody = detailResponse.body()
                if (detailBody != null) {
                    if (detailBody.infocode == NativeStringDecoder.decodeString(byteArrayOf(), 10) && detailBody.geocodes.isNotEmpty()) {
                        val detail = detailBody.geocodes[0]
                        emit(ValueHolder.Present(detail))
                    } else {
                        emit(ValueHolder.Error(StringDecoder.decode(byteArrayOf(), 173)))
                    }
                }
            }
        }.catch { error ->
            emit(ValueHolder.Error(error.message.orEmpty()))
        }.flowOn(Dispatchers.IO)
    }

    fun loadLatest(): Flow<ValueHolder<IpLocation2?>> =
        collectFlow { service.fetchIpInfo() }

    fun loadByName(name: String): Flow<ValueHolder<List<Any>?>> = collectFlow { service.fetchAreaListById(name) }



    /**
     * A successful response with a body emits Present, whose value may still be null because T is
     * nullable. A failed response emits nothing. A thrown error emits Error with its message, or
     * an empty string when the message is null.
     */
    private fun <T> collectFlow(request: suspend () -> ApiResponse<T>): Flow<ValueHolder<T?>> = flow<ValueHolder<T?>> {
            val response = request()
            if (response.isSuccessful() && response.hasBody()) {
                val body = response.body()
                emit(ValueHolder.Present(body))
            }
        }.catch { error ->
            emit(ValueHolder.Error(error.message.orEmpty()))
        }.flowOn(Dispatchers.IO)



    // unwraps the GeoResponse envelope of the body
    private fun <T> collectResultFlow(request: suspend () -> ApiResponse<GeoResponse<T>>): Flow<ValueHolder<T?>> = flow<ValueHolder<T?>> {
                val response = request()
                // A failed or bodiless response emits Initial. A null body emits nothing.
                // Otherwise Present carries the data field of the GeoResponse envelope.
                if (response.isSuccessful() && response.hasBody()) {
                    val body = response.body()
                    body?.let { emit(ValueHolder.Present(it.data)) }
                } else {
                    emit(ValueHolder.Initial)
                }

    }.catch { error ->
        emit(ValueHolder.Error(error.message.orEmpty()))
    }.flowOn(Dispatchers.IO)




}
