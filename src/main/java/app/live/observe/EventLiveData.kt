/*
 * MutableLiveData that drops values equal to the current one and offers ways to register observers
 * that skip the first dispatched value. The skipping lives in SkipFirstObserver; these methods
 * only choose whether to register the observer directly or wrapped in one.
 */
package app.live.observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EventLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    /**
     * The given observer is registered as is in both branches; any skip comes from the
     * SkipFirstObserver itself.
     */
    fun observeSkipFirst(skipFirst: Boolean, owner: LifecycleOwner, observer: SkipFirstObserver<in T>) {
        if (skipFirst) {
            super.observe(owner, observer)
        } else {
            super.observe(owner, observer)
        }
    }

    fun observeForeverSkipFirst(skipFirst: Boolean, observer: SkipFirstObserver<in T>) {
        if (skipFirst) {
            super.observeForever(observer)
        } else {
            super.observeForever(observer)
        }
    }

    @Deprecated(message = "no use", replaceWith = ReplaceWith(expression = "observe", imports = ["SingleObserver"]))
    fun observeOptionalSkip(skipFirst: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (skipFirst) {
            // Wrapping swallows the first delivery, which on attach is usually the value already
            // held.
            super.observe(owner, SkipFirstObserver(observer))
        } else {
            super.observe(owner, observer)
        }
    }

    @Deprecated(message = "no use", replaceWith = ReplaceWith(expression = "observe", imports = ["SingleObserver"]))
    fun observeForeverOptionalSkip(skipFirst: Boolean, observer: Observer<in T>) {
        if (skipFirst) {
            super.observeForever(SkipFirstObserver(observer))
        } else {
            super.observeForever(observer)
        }
    }

    // Values equal to the current one are not dispatched again
    public override fun setValue(value: T) {
        // Equality uses equals, so setting 5 twice dispatches once. Setting null while no value is
        // held is also ignored, because getValue returns null then.
        if (value == getValue()) return
        super.setValue(value)
    }

    /**
     * With an initial value, an observer wrapped in SkipFirstObserver does not receive that value
     * when it attaches.
     */
    constructor(value: T) : super(value)
}
