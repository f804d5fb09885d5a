/*
 * Asks LocationClient for locations and wraps each result in a ValueHolder written to one of three
 * private LiveData fields. locateOnce hands back the raw Single with no scheduling, so the caller
 * picks the threads and subscribes. loadLocations, loadHistoryPage and queryDetailOnce subscribe
 * themselves, switch to the main thread and send success to a Present handler and failure to an
 * Error handler for their own field. Error handlers drop the Throwable and store only a decoded
 * message.
 */
package app.content.repository

import androidx.lifecycle.MutableLiveData
import app.weather.core.model.PageQuery
import app.lifecycle.rx.ValueHolder
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import app.weather.core.model.GeoAddress
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 定位与地址查询，查询结果以 ValueHolder 包装后写入对应的 LiveData。
 */
object LocationRepository {

    /**
     * Built on first access by StateProvider; the lazy delegate runs it once and reuses that
     * logger afterwards.
     */
    private val logger by lazy(StateProvider)

    // 地址列表
    private val locationLiveData = MutableLiveData<ValueHolder<List<GeoAddress>>>()

    // 单个地址
    private val historyLiveData = MutableLiveData<ValueHolder<GeoAddress>>()

    // 单个地址
    private val currentLiveData = MutableLiveData<ValueHolder<GeoAddress>>()

    /**
     * 单次定位
     */
    fun locateOnce(): Single<GeoAddress> {
        return LocationClient.locate(PageValidator)
    }

    /**
     * 加载地址列表
     */
    fun loadLocations() {
        // search yields a whole list at once; the main-thread switch is needed because the
        // handlers assign LiveData.value, which must run on the main thread.
        LocationClient.search(FilterValidator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ErrorHandler, onSuccess = PageItemHandler)
    }

    /**
     * 加载单个地址，写入 historyLiveData
     */
    fun loadHistoryPage() {
        // Same locate call as locateOnce but with SortValidator; the single address goes to
        // historyLiveData, and a failure replaces it with an Error.
        LocationClient.locate(SortValidator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ListErrorHandler, onSuccess = PageListHandler)
    }

    /**
     * 加载单个地址，写入 currentLiveData
     */
    fun queryDetailOnce() {
        LocationClient.locate(QueryValidator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = DetailErrorHandler, onSuccess = PageDetailHandler)
    }

    private object ListErrorHandler :
        (Throwable) -> Unit {
        override fun invoke(
            p1: Throwable,
        ) {
            // The Throwable is not used, so historyLiveData gets only a decoded message and the
            // cause is lost.
            historyLiveData.value = ValueHolder.Error(
                NativeStringDecoder.decode(byteArrayOf(), 186),
            )
        }
    }

    private object PageItemHandler :
        (List<GeoAddress>) -> Unit {
        override fun invoke(
            p1: List<GeoAddress>,
        ) {
            // Replaces whatever locationLiveData held, including an earlier Error, with the full
            // list as given.
            locationLiveData.value = ValueHolder.Present(
                p1,
            )
        }
    }

    /**
     * Query callback passed by locateOnce; its body is empty, so it sets nothing on the query.
     */
    private object PageValidator : (PageQuery) -> Unit {
        override fun invoke(
            p1: PageQuery,
        ) {
        }
    }

    private object DetailErrorHandler :
        (Throwable) -> Unit {
        override fun invoke(
            p1: Throwable,
        ) {
            // Failure side of queryDetailOnce; like the other error handlers it keeps no detail
            // from the Throwable.
            currentLiveData.value = ValueHolder.Error(
                NativeStringDecoder.decode(byteArrayOf(), 165),
            )
        }
    }

    private object FilterValidator : (PageQuery) -> Unit {
        override fun invoke(
            p1: PageQuery,
        ) {
        }
    }

    private object SortValidator : (PageQuery) -> Unit {
        override fun invoke(
            p1: PageQuery,
        ) {
        }
    }

    private object ErrorHandler : (Throwable) -> Unit {
        override fun invoke(
            p1: Throwable,
        ) {
            locationLiveData.value = ValueHolder.Error(
                NativeStringDecoder.decode(byteArrayOf(), 162),
            )
        }
    }

    private object QueryValidator : (PageQuery) -> Unit {
        override fun invoke(
            p1: PageQuery,
        ) {
        }
    }

    private object PageListHandler :
        (GeoAddress) -> Unit {
        override fun invoke(
            p1: GeoAddress,
        ) {
            // Success side of loadHistoryPage: stores the located address as Present, replacing
            // any earlier value or error in historyLiveData.
            historyLiveData.value = ValueHolder.Present(
                p1,
            )
        }
    }

    private object PageDetailHandler :
        (GeoAddress) -> Unit {
        override fun invoke(
            p1: GeoAddress,
        ) {
            currentLiveData.value = ValueHolder.Present(
                p1,
            )
        }
    }

    // 延迟创建带标签的日志实例
    private object StateProvider :
        () -> Logger2.TagLogger {
        override fun invoke(): Logger2.TagLogger {
            // The tag text is decoded only when the logger is first needed, not when the object
            // loads.
            return Logger2.newLogger(StringDecoder.decode(byteArrayOf(), 253))
        }
    }
}
