/*
 * Ties an Rx stream's lifetime to a flag that is flipped by hand or by lifecycle events. On the
 * first transition, dispose raises an ObservableBoolean. BooleanObservable turns that into one
 * true emission followed by completion, and UntilTransformer uses that emission to end Observable,
 * Flowable, Single, Maybe and Completable chains. The owner constructor also binds a
 * LifecycleStateObserver, so ON_DESTROY disposes and a later ON_CREATE resumes. Chains that have
 * already ended stay ended after resume.
 */
package app.lifecycle.rx

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.y.nativecodec.NativeStringDecoder

import app.lifecycle.binder.LifecycleBinder
import app.lifecycle.LifecycleEventListener

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleDisposable() : Disposable {
    constructor(owner: LifecycleOwner) : this() {
        observeLifecycle(owner)
    }

    private fun observeLifecycle(owner: LifecycleOwner) {
        val lifecycle = owner.getLifecycle()
        registerObserver(lifecycle)
    }

    private fun registerObserver(lifecycle: Lifecycle) {
        LifecycleBinder.bind(lifecycle, LifecycleStateObserver())
    }

    /**
     * The atomic flag decides which caller wins each transition, and only that caller writes
     * stateFlag, so a repeated dispose or resume fires no extra change.
     */
    private val disposedFlag = AtomicBoolean(false)

    private val stateFlag = ObservableBoolean(false)

    override fun dispose() {
        if (disposedFlag.compareAndSet(false, true)) {
            stateFlag.set(true)
        }
    }

    override fun isDisposed(): Boolean = disposedFlag.get()

    fun resume() {
        if (disposedFlag.compareAndSet(true, false)) {
            stateFlag.set(false)
        }
    }

    /**
     * Each call wraps stateFlag in a new BooleanObservable, so transformers from separate calls
     * are not equal under equals, yet all of them end on the next dispose.
     */
    fun <T : Any> createTransformer(): UntilTransformer<T> {
        return UntilTransformer(BooleanObservable(stateFlag))
    }

    inner class LifecycleStateObserver : LifecycleEventListener {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // Resumes only after a dispose, so a fresh owner with a clear flag changes
                // nothing.
                Lifecycle.Event.ON_CREATE -> if (isDisposed()) resume()
                Lifecycle.Event.ON_DESTROY -> if (!isDisposed()) dispose()
                else -> {}
            }
        }
    }

    // Emits true once the flag is set, then completes.
    class BooleanObservable(
        private val flag: ObservableBoolean
    ) : Observable<Boolean>() {

        public override fun subscribeActual(observer: Observer<in Boolean>) {
            val theDisposable = ObservableBooleanDisposable(observer)
            observer.onSubscribe(theDisposable)
            theDisposable.run()
        }

        inner class ObservableBooleanDisposable(
            val observer: Observer<in Boolean>
        ) : MainThreadDisposable(), Runnable {
            private val callback: BooleanPropertyCallback =
                BooleanPropertyCallback(this@BooleanObservable, this)

            override fun onDispose() {
                flag.removeOnPropertyChangedCallback(callback)
            }

            /**
             * Registers the callback before reading the flag, so a raise between the two steps is
             * not missed; an already true flag is delivered at once.
             */
            override fun run() {
                flag.addOnPropertyChangedCallback(callback)
                if (flag.get()) {
                    callback.onPropertyChanged(flag, 0)
                }
            }

            inner class BooleanPropertyCallback(
                private val outer: BooleanObservable,
                private val disposable: ObservableBooleanDisposable
            ) : androidx.databinding.Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // Reads the value from the sender, and a sender of any other type is ignored.
                    val flag = sender as? ObservableBoolean ?: return
                    if (flag.get()) {
                        // We only care when the flag is set to true.
                        outer.flag.removeOnPropertyChangedCallback(this)

                        // The callback has already removed itself, so later raises emit nothing,
                        // and a disposed subscriber gets neither onNext nor onComplete.
                        if (!disposable.isDisposed()) {
                            disposable.observer.onNext(true)
                            disposable.observer.onComplete()
                        }
                    }
                }
            }
        }
    }

    class UntilTransformer<T : Any>(
        private val trigger: Observable<*>
    ) : ObservableTransformer<T, T>,
        FlowableTransformer<T, T>,
        SingleTransformer<T, T>,
        MaybeTransformer<T, T>, CompletableTransformer {

        override fun apply(upstream: Observable<T>) =
            upstream.takeUntil(trigger)

        override fun apply(upstream: Flowable<T>) =
            upstream.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))

        /**
         * Single and Maybe use only the trigger's first value; Single then ends with a
         * CancellationException, while Maybe ends empty.
         */
        override fun apply(upstream: Single<T>) =
            upstream.takeUntil(trigger.firstOrError())

        override fun apply(upstream: Maybe<T>) =
            upstream.takeUntil(trigger.firstElement())

        /**
         * Whichever source terminates first wins: a Completable still running at dispose fails
         * with CancellationException, while one that finishes first drops the trigger.
         */
        override fun apply(upstream: Completable): Completable {
            return Completable.ambArray(
                upstream,
                trigger.flatMapCompletable { Completable.error(CancellationException()) }
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact class check means a subclass never equals an UntilTransformer.
            if (other == null || UntilTransformer::class.java != other::class.java) return false
            val that = other as UntilTransformer<*>?
            return trigger == that!!.trigger
        }

        override fun hashCode(): Int = trigger.hashCode()

        override fun toString(): String {
            return NativeStringDecoder.decode(byteArrayOf(), 26) + trigger + "}"
        }
    }
}
