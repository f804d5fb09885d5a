/*
 * Downloads one URL again and again while the instance is active, passing progress and results to
 * a caller's listener. start stores the listener, sets the active flag and wraps the listener so
 * progress is summed. download then calls fetch, and each completion starts another pass. An
 * ON_DESTROY event from the owner leads to release through close, which cancels every collected
 * subscription.
 */
package app.battery.ui.charge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.y.nativecodec.NativeStringDecoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

import app.net.download.FileDownloadApi
import app.net.status.download.ApiServiceFactory
import app.net.status.download.DownloadListener2

import app.lifecycle.LifecycleEventListener
import app.lifecycle.LifecycleObserverWrapper
import app.lifecycle.bind as addBinder

import okhttp3.ResponseBody

class LifecycleDownloader(private val owner: LifecycleOwner) : LifecycleEventListener {

    companion object {
        private val LOG_TAG = NativeStringDecoder.decodeString(byteArrayOf(),154)
    }

    private var listener: DownloadListener2? = null

    private val disposables = CompositeDisposable()
    /**
     * Set by start and cleared by release; onComplete reads it to choose between another pass and
     * the final onSuccess(true).
     */
    private var active: AtomicBoolean = AtomicBoolean(false)

    /**
     * Each pass makes a new subscription through fetch; an error ends the loop, because onError
     * only reports and starts nothing.
     */
    private fun download(url:String, callback: DownloadListener2){
        this.fetch(url, callback, object : Observer<ResponseBody>{
            override fun onError(e: Throwable) {
                callback.onFailed(e)
            }

            override fun onComplete() {
                // Starts the download again for as long as it is still active
                if(active.get()){
                    download(url, callback)
                }else{
                    callback.onSuccess(true)
                }
            }

            override fun onSubscribe(d: Disposable) {
                // Kept so release can cancel the request in flight; RxJava disposes any
                // subscription added to a CompositeDisposable that is already disposed.
                disposables.add(d)
            }

            override fun onNext(t: ResponseBody) {
            }
        })
    }


    init {
        owner.lifecycle.addBinder(this)
    }




    fun release(){
        disposables.dispose()
        // Clearing the flag means any completion that still arrives ends with onSuccess rather
        // than a new pass.
        active.set(false)
        owner.lifecycle.removeObserver(LifecycleObserverWrapper(this))
        listener?.onClose()
        listener = null
    }

    fun fetch(url:String, downloadListener: DownloadListener2, observer: Observer<ResponseBody>){
        // The request runs on the IO scheduler and results arrive on the main thread; progress
        // goes to downloadListener, and onNext ignores the body.
        ApiServiceFactory.createServiceWithDownloadListener(FileDownloadApi::class.java, downloadListener).downloadFile(
            url
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun close(){
        release()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_DESTROY){
            this.close()
        }
    }

    fun start(url: String, callback: DownloadListener2){
        listener = callback
        active.set(true)
        // Both totals are captured by the wrapper, so they keep growing across passes and restart
        // at zero on the next start call.
        var totalUpdatedBytes = 0L
        var count = 0L
        download(url, object : DownloadListener2{
            override fun onFailed(e: Throwable) {
                listener?.onFailed(e)
            }

            override fun onSuccess(res: Boolean) {
                listener?.onSuccess(res)
            }

            override fun update(bytesRead: Long, length: Long, run: Long) {
                totalUpdatedBytes += bytesRead
                // Example: update(100, 100, 3) adds 3 to count and 100 to the byte total;
                // update(40, 100, 3) adds only 40 to the byte total.
                if(bytesRead == length){
                    count += run
                }
                listener?.update(bytesRead, totalUpdatedBytes, count)
            }

            override fun onClose() {

            }

        })
    }
}
