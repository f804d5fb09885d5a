/*
 * Chains a one-off location fix into a content request and publishes the mapped result for the UI.
 * Both load paths turn the Single from locateOnce into an Observable, flatMap the address into a
 * ContentRepository call, map the response through the shared PageMapper, run upstream on the io
 * scheduler and deliver on the main thread. Subscribers see results only through the read-only
 * actionLiveData and listData views.
 */
package app.content.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.book.parse.DialogHelper
import app.book.parse.PageMapper
import app.book.parse.WeatherInfo
import app.logging.Logger2
import app.common.text.codec.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 页面数据
 *
 * - loadPage：locateOnce → fetchList → 写入 listLiveData
 * - reloadPage：locateOnce → fetchItem → 写入 pageLiveData
 */
object PageViewModel {

    private val repository = PageMapper()
    private val pageLiveData = MutableLiveData<WeatherInfo>()
    private val listLiveData = MutableLiveData<DialogHelper>()

    /** reloadPage 的结果（供 UI 订阅） */
    val actionLiveData: LiveData<WeatherInfo>
        get() = pageLiveData

    /** loadPage 的结果（供 UI 订阅） */
    val listData: LiveData<DialogHelper>
        get() = listLiveData

    /**
     * Any error, including the thrown Exception, skips the map step and reaches onFailed, leaving
     * listLiveData at its last value.
     */
    fun loadPage() {
        LocationRepository.locateOnce()
            .toObservable()
            .flatMap { location ->
                if (location == null) {
                    throw Exception()
                }
                Logger2.logEmergency(StringDecoder.decode(byteArrayOf(), 131) + location.name)
                // Longitude is sent as token, latitude as id and adCode as cacheKey, the same
                // mapping reloadPage uses for fetchItem.
                ContentRepository.fetchList(
                    token = location.longitude,
                    id = location.latitude,
                    cacheKey = location.adCode
                )
            }
            .map { repository.toDialogHelper(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listLiveData.value = it }, ::onFailed)
    }

    /**
     * Unlike loadPage it logs nothing before fetching, and it writes through updateAction into
     * pageLiveData.
     */
    fun reloadPage() {
        LocationRepository.locateOnce()
            .toObservable()
            .flatMap { location ->
                if (location == null) {
                    throw Exception()
                }
                ContentRepository.fetchItem(
                    token = location.longitude,
                    id = location.latitude,
                    cacheKey = location.adCode
                )
            }
            .map { repository.toWeatherInfo(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateAction(it) }, ::onFailed)
    }

    /** A failed place or weather answer: the repository's live data holds the error state. */
    private fun onFailed(error: Throwable) {
        // Only logs the error text; neither LiveData of this object changes, so observers get no
        // failure state from here.
        Logger2.logEmergency(error.toString())
    }

    private fun updateAction(book: WeatherInfo) {
        // Runs on the main thread because the subscribe follows observeOn(mainThread), which
        // setting value requires.
        pageLiveData.value = book
    }
}
