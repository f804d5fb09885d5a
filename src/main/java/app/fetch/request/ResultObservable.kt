/*
 * Loads a Lottie composition for a FetchRequest and exposes it as an RxJava Observable. On
 * subscription, the observer first receives a main-thread disposable, and only then does the load
 * start. That load registers success and failure listeners on the resulting LottieTask. A non-null
 * result is emitted once and then completes; failures go to onError. Disposing detaches both
 * listeners from the task.
 */
package app.fetch.request

import app.ui.base2.AppHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class ResultObservable(private val source: FetchRequest) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val disposable = ResultDisposable(observer)
        // The observer gets its disposable before run() starts the load, so any signal the task
        // delivers during run() follows onSubscribe.
        observer.onSubscribe(disposable)
        disposable.run()
    }

    inner class ResultDisposable(val downstream: Observer<in LottieComposition>) :
        MainThreadDisposable(), Runnable {

        private var upstream: LottieTask<LottieComposition>? = null

        val callback = object : LottieListener<LottieComposition> {

            override fun onResult(result: LottieComposition?) {
                if (result != null) {
                    // Nothing is emitted after disposal, but the listener is still detached from
                    // the task.
                    if (!isDisposed) {
                        downstream.onNext(result)
                        downstream.onComplete()
                    }
                    upstream?.removeListener(this)
                } else if (!isDisposed) {
                    downstream.onError(NullPointerException(NativeStringDecoder.decodeString(byteArrayOf(), 54)))
                }
            }
        }

        val failureCallback = LottieListener<Throwable> { error ->
            if (!isDisposed) {
                downstream.onError(error)
            }
        }

        override fun onDispose() {
            upstream?.removeListener(callback)
            upstream?.removeFailureListener(failureCallback)
        }

        override fun run() {
            val res = AppHolder.appContext()
            // A non-zero level is loaded as a raw resource, otherwise the path is loaded as an asset
            val task = if (source.level != 0) {
                LottieCompositionFactory.fromRawRes(res, source.level)
            } else {
                LottieCompositionFactory.fromAsset(res, source.path)
            }
            // The task is stored before listeners are added, so onDispose and the callback can
            // detach from it even if it reports at once.
            upstream = task
            task.addListener(callback)
            task.addFailureListener(failureCallback)
        }
    }
}
