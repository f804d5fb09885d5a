/*
 * Turns a fragment or dialog shown through a FragmentManager into an Observable that delivers the
 * results pushed in by emitResult. Each add, replace or showDialog call creates a new
 * ResultObservable, disposes the previous subscriber and keeps the new one as the current
 * subscription. emitResult and dispose then act only on whoever subscribed to it last. If a
 * fragment with the same tag is already present, the caller gets defaultResult at once instead. An
 * optional lifecycle owner disposes the current subscriber when it is destroyed.
 */
package app.base.ui

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.text.builder.TextBuilder
import app.logging.Logger2
import app.ui.base2.BaseFragment2
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentResultObservable<R : Any> :Disposable, LifecycleObserver {
    fun add(
        manager: FragmentManager,
        tag:String?,
        fragment: BaseFragment2
    ):Observable<R>{
        val subscription=ResultObservable()
        // The previous subscriber is disposed without onComplete, so only the newest show receives
        // results.
        this.subscription?.disposable?.dispose()

        this.subscription=subscription
        // A fragment already under this tag is not added twice; the returned Observable emits
        // defaultResult once and then completes.
        if (manager.findFragmentByTag(tag)!==null){
            val builder = StringBuilder()
            TextBuilder.appendPart(byteArrayOf(), 86, builder, tag)
            val message = TextBuilder.completeText(byteArrayOf(), 97, builder)
            Logger2.logTrace(message)
            emitResult(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }

        val beginTransaction=manager.beginTransaction()
        beginTransaction.add(fragment, tag)
        beginTransaction.commit()
        // Results reach the subscriber only after it subscribes, since emitResult needs the
        // ResultDisposable that subscribeActual creates.
        return subscription
    }

    fun replace(
        manager: FragmentManager,
        @IdRes containerViewId:Int,
        tag:String?,
        fragment: BaseFragment2
    ): Observable<R> {
        val subscription=ResultObservable()
        this.subscription?.disposable?.dispose()

        this.subscription=subscription
        if (manager.findFragmentByTag(tag)!==null){
            val builder = StringBuilder()
            TextBuilder.appendPart(byteArrayOf(), 16, builder, tag)
            val message = TextBuilder.finishText(byteArrayOf(), 168, builder)
            Logger2.logTrace(message)
            emitResult(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }

        val beginTransaction=manager.beginTransaction()
        beginTransaction.replace(containerViewId,fragment, tag)
        beginTransaction.commit()
        return subscription
    }

    fun showDialog(
        manager: FragmentManager,
        tag:String?,
        fragment: AppCompatDialogFragment
    ): Observable<R> {
        val subscription=ResultObservable()
        this.subscription?.disposable?.dispose()

        this.subscription=subscription
        if (manager.findFragmentByTag(tag)!==null){
            val builder = StringBuilder()
            TextBuilder.appendSegment(byteArrayOf(), 64, builder, tag)
            val message = TextBuilder.completeText(byteArrayOf(), 178, builder)
            Logger2.logTrace(message)
            emitResult(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }

        // show commits its own transaction, so no transaction is built here.
        fragment.show(manager,tag)
        return subscription
    }

    private var subscription: ResultObservable? = null

    /** The observable of the current show, null before the first. */
    val source: ResultObservable?
        get() = subscription

    abstract fun defaultResult(): R

    constructor()

    /**
     * When the owner reaches ON_DESTROY, the current subscriber gets onComplete and is then
     * disposed.
     */
    constructor(lifecycleOwner: LifecycleOwner) : this() {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }

    override fun isDisposed(): Boolean {
        // Reports disposed when no one has subscribed to the current show yet, as well as after
        // disposal.
        return if (subscription?.disposable===null)
            true
        else
            subscription!!.disposable!!.isDisposed
    }

    override fun dispose() {
        // onComplete is sent before dispose because ResultDisposable ignores calls once it is
        // disposed; reversing the order would drop the completion.
        subscription?.disposable?.let {
            it.complete()
            it.dispose()
        }
        Logger2.logTrace(NativeStringDecoder.decode(byteArrayOf(), 62).toString())
    }

    fun emitResult(userName: R) {
        // Values are dropped when nothing is subscribed or when the subscriber was disposed.
        if (subscription?.disposable!=null){
            subscription!!.disposable!!.next(userName)
        }
    }


    inner class ResultObservable :
        Observable<R>() {
        var disposable:ResultDisposable?=null

        val emitter: ResultDisposable?
            get() = disposable

        /**
         * Each subscribe replaces disposable, so with two subscribers only the later one receives
         * next and complete.
         */
        override fun subscribeActual(observer: Observer<in R>) {
            val resultDisposable = ResultDisposable(observer)
            disposable = resultDisposable
            observer.onSubscribe(resultDisposable)
        }

        /**
         * MainThreadDisposable runs onDispose on the main thread; here onDispose does nothing, so
         * disposal only changes isDisposed.
         */
        inner class ResultDisposable(
            val observer: Observer<in R>
        ) : MainThreadDisposable() {
            /**
             * Guards onComplete so that repeated complete calls deliver it at most once.
             */
            private val completed = AtomicBoolean()

            override fun onDispose() {}

            fun next(value: R) {
                if (!isDisposed) {
                    observer.onNext(value)
                }
            }

            fun complete() {
                if (!isDisposed) {
                    if (completed.compareAndSet(false, true)) {
                        observer.onComplete()
                    }
                }
            }
        }
    }
}
