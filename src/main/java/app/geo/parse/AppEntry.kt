/*
 * Supplies device locations and repository-backed geo data as RxJava Flowables. Two
 * LocationManager providers are each wrapped by ProviderSubscriber and EmitterListener, and
 * locateWithTimeout merges their first fixes under a timeout. On error or timeout it falls back to
 * a shared empty Location sentinel, which is filtered out before the result is chosen. A separate
 * path drives the AMap client, configured and privacy-flagged once in the object's init, through a
 * callback emitter. The remaining methods turn ItemRepository coroutine flows into Flowables that
 * keep only the latest value under backpressure.
 */
package app.geo.parse

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.y.nativecodec.NativeStringDecoder

import app.data.flow.ItemRepository
import app.geo.model.AddressResult
import app.geo.model.GeoAddress
import app.geo.model.IpLocation
import app.geo.model.IpLocation2
import app.lifecycle.rx.ValueHolder
import app.logging.Logger2
import app.ui.base2.AppHolder
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.rx3.asObservable
import com.y.b.PlatformValues

object AppEntry {


    private val locationOptions by lazy {
        buildOptions()
    }
    /**
     * Used both as the default timeout for locate and as the lower bound that locateWithTimeout
     * clamps shorter timeouts up to.
     */
    private const val DEFAULT_TIMEOUT_MS = 1000L

    private val locationClient by lazy {
        AMapLocationClient(appContext.applicationContext)
    }


    /**
     * Single shared sentinel instance. The error fallbacks and getEmptyLocation return it, and
     * callers recognise "no fix" by comparing against this same object.
     */
    private val NO_LOCATION =
        Location(NativeStringDecoder.decode(byteArrayOf(), 98))
    /**
     * Must stay declared above init, because init and the lazy locationClient read it while the
     * object is being initialised.
     */
    private val appContext = AppHolder.application

    /**
     * Starts as the sentinel and is replaced only by non-sentinel locations that pass through
     * locateWithTimeout.
     */
    var lastLocation: Location

    init {
        // Privacy flags are set before the lazy client is first touched on the next line, so the
        // client is constructed after they are in place.
        updatePrivacy(appContext)
        locationClient.setLocationOption(locationOptions)
        lastLocation = getEmptyLocation()


    }


    val service = (ItemRepository.getInstance())


    fun locate(): Flowable<Location> {
        return locateWithTimeout(DEFAULT_TIMEOUT_MS)
    }

    /**
     * Creates a fresh provider subscription per subscriber. Only the newest fix is kept if the
     * consumer falls behind.
     */
    fun firstProviderLocations(): Flowable<Location> {
        return Flowable.create(
            ProviderSubscriber(StringDecoder.decode(byteArrayOf(), 91)),
            BackpressureStrategy.LATEST
        )

    }

    private fun buildOptions(): AMapLocationClientOption {
        val options = AMapLocationClientOption()
        // 高精度定位模式
        options.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        options.isGpsFirst = false  // 不优先使用设备gps
        // 设置网络请求超时时间（单位：毫秒）
        options.setHttpTimeOut(6000)
        // 设置定位间隔，单位毫秒
        options.setInterval(2000)
        // 设置是否返回地址信息
        options.isNeedAddress = true
        // 设置是否只定位一次
        options.isOnceLocation = true
        // The static protocol setting below is not per-options; it applies to the AMap client
        // class as a whole.
        options.isOnceLocationLatest = false

        // 定位协议使用 HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        // 不使用传感器
        options.isSensorEnable = false
        // 开启伪装模式
        options.isMockEnable = true
        // 开启 WIFI 扫描
        options.isWifiScan = true
        //开启缓存机制
        options.setLocationCacheEnable(true)
        options.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        return options

    }

    /**
     * Marks the privacy notice as shown and agreed for the given context; init calls it once with
     * the application context.
     */
    private fun updatePrivacy(context: Context) {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
    }

    fun secondProviderLocations(): Flowable<Location> {
        return Flowable.create(
            ProviderSubscriber(NativeStringDecoder.decode(byteArrayOf(), 107)),
            BackpressureStrategy.LATEST
        )

    }

    fun queryLocationData(
        provId: String,
        stats: String
    ): Flowable<ValueHolder<AddressResult?>> {
        // Runs the repository flow on the IO scheduler and bridges it to a Flowable that drops all
        // but the latest pending value.
        return service.loadByKeys(provId, stats)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    // 合并两个定位源各自的首个结果，取最后一个定位；超时或出错且无定位时返回空位置
    fun locateWithTimeout(timeout: Long): Flowable<Location> {
        // A timeout of 500 becomes 1000, while 3000 stays 3000.
        val safeTimeout = if (timeout < DEFAULT_TIMEOUT_MS) DEFAULT_TIMEOUT_MS else timeout
        // take(1) cancels the provider after its first fix, which triggers the cancellable that
        // removes the listener.
        val firstStream = firstProviderLocations()
            .take(1)
            .onErrorReturn(this::firstProviderErrorFallback)
        val secondStream = secondProviderLocations()
            .take(1)
            .onErrorReturn(this::secondProviderErrorFallback)

        // The timeout restarts after each item. If one provider answers at 400 ms and the other
        // never does, the timeout fires 1000 ms after that item. The sentinel is then emitted,
        // filtered out, and last returns the 400 ms fix; with no real fix at all, last yields the
        // sentinel.
        return Flowable.merge(firstStream, secondStream)
            .timeout(safeTimeout, TimeUnit.MILLISECONDS)
            .doOnNext { location ->
                updateLastLocation(location)
            }
            .onErrorReturn(this::timeoutFallback)
            .filter { location -> location != getEmptyLocation() }
            .last(getEmptyLocation())
            .toFlowable()
    }

    private fun startLocation2(emitter: ObservableEmitter<AMapLocation>) {
        // The listener is registered before startLocation so that no callback can arrive without a
        // handler.
        locationClient.setLocationListener { location ->
            emitLocation(emitter, location)
        }
        Logger2.logEmergency(StringDecoder.decode(byteArrayOf(), 181))
        locationClient.startLocation()
    }

    private fun updateLastLocation(location: Location) {
        // Keeps fallback sentinels from overwriting a previously stored real location.
        if (location != getEmptyLocation()) {
            lastLocation = location
        }
    }


    private fun secondProviderErrorFallback(error: Throwable): Location {
        return getEmptyLocation()
    }

    private fun firstProviderErrorFallback(error: Throwable): Location {
        return getEmptyLocation()
    }

    private fun timeoutFallback(error: Throwable): Location {
        return getEmptyLocation()
    }

    fun getEmptyLocation(): Location {
        return NO_LOCATION
    }

    /**
     * A null callback value ends the stream with an error; otherwise every callback becomes one
     * item.
     */
    private fun emitLocation(emitter: ObservableEmitter<AMapLocation>, amapLocation: AMapLocation?) {
        if (amapLocation === null) {
            emitter.onError(RuntimeException(NativeStringDecoder.decode(byteArrayOf(), 12)))
        } else {
            emitter.onNext(amapLocation)
        }
    }


    class EmitterListener(val emitter: FlowableEmitter<in Location>) :
        LocationListener {
        override fun onLocationChanged(location: Location) {
            Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 86) + location)
            // Skips delivery once the downstream has cancelled, since updates may still arrive
            // before removeUpdates takes effect.
            if (!emitter.isCancelled) {
                emitter.onNext(location)
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            Logger2.logTrace(("$provider:$status"))
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    class ProviderSubscriber(val provider: String) :
        FlowableOnSubscribe<Location> {
        @SuppressLint("MissingPermission")
        override fun subscribe(e: FlowableEmitter<Location>) {
            // If the object returned is not a LocationManager, the subscriber gets an error
            // (unless already cancelled) and no listener is registered.
            val locationManager =
                PlatformValues.service(appContext, NativeStringDecoder.decode(byteArrayOf(), 236), LocationManager::class.java) as? LocationManager
                    ?: run {
                        if (!e.isCancelled) {
                            e.onError(RuntimeException(StringDecoder.decode(byteArrayOf(), 121)))
                        }
                        return
                    }

            val enabled = locationManager.allProviders
            val listener = EmitterListener(e)
            try {
                // Zero minimum time and distance ask for every update. A thrown exception is only
                // printed, leaving the stream open with no items, so locateWithTimeout's timeout
                // or fallback decides the outcome.
                locationManager.requestLocationUpdates(provider, 0L, 0F, listener)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Runs on cancel or dispose, detaching the same listener instance that was registered
            // above.
            e.setCancellable {
                val builder = StringBuilder()
                    .append(NativeStringDecoder.decode(byteArrayOf(), 37))
                    .append(provider)
                Logger2.logTrace(TextDecoder.decodeAppend(byteArrayOf(), 174, builder))
                locationManager.removeUpdates(listener)
            }
        }
    }

    /**
     * Same IO-scheduled, latest-value bridging as queryLocationData, keyed by a single code.
     */
    fun fetchRemoteByCode(key: String): Flowable<ValueHolder<GeoAddress?>> {
        return service.loadDetail(key)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Unlike the keyed lookups, this has no subscribeOn, so the flow is collected on the
     * subscriber's thread.
     */
    fun observeDeviceState(): Flowable<ValueHolder<IpLocation2?>> {
        return service.loadLatest()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun fetchRemoteByName(slug: String): Flowable<ValueHolder<GeoAddress?>> {
        return service.loadByUrlKey(slug)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun observeClientStatus(): Flowable<ValueHolder<Any?>> {
        return service.loadCached()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Each subscription re-registers the listener and starts the shared AMap client on the IO
     * scheduler.
     */
    fun observeAmapLocations(): Flowable<AMapLocation> {
        return Observable.create(this::startLocation2)
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Also has no subscribeOn, so it runs on whichever thread subscribes.
     */
    fun observeServiceEvents(): Flowable<ValueHolder<IpLocation?>> {
        return service.loadAllItems()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }


}
