/*
 * Adapts a Kotlin lambda to a LiveData Observer by forwarding each value.
 */
package app.battery.usage.adapter

import androidx.lifecycle.Observer

/**
 * 函数式观察者
 */
class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        callback(t)
    }
}
