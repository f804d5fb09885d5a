package app.util.delegate

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class LazyCallableProperty<T>(private val initializer: Callable<T?>, private val fallback: Callable<T?>) :
    ReadWriteProperty<Any?, T> {
    private var value: T? = null

    // The second callable is tried first; the first one only when that still leaves no value.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            value = fallback.call()
        }
        if (value == null) {
            value = initializer.call()
        }
        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
