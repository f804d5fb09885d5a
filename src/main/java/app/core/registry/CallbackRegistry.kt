/*
 * Holds callbacks in a map keyed by hash code; register, unregister and dispatch all lock that
 * same map, so calls from different threads take turns.
 */
package app.core.registry

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

/**
 * A generic, thread-safe registry for callbacks.
 * Callbacks are keyed by their hash code; a null callback uses key 0.
 */
class CallbackRegistry<CB : Any> {

    private val callbacks = ArrayMap<Int, CB>()

    fun size(): Int {
        synchronized(callbacks) {
            return callbacks.size
        }
    }

    /**
     * Removes by hash code only, so any stored callback with an equal hash code is removed as
     * well.
     */
    fun unregister(callback: CB) {
        synchronized(callbacks) {
            val key = callback?.hashCode() ?: 0
            if (callbacks.containsKey(key)) {
                callbacks.remove(key)
            }
        }
    }

    fun dispatch(consumer: Consumer<CB>) {
        synchronized(callbacks) {
            val count = callbacks.size
            for (i in 0 until count) {
                val callback = callbacks.valueAt(i)
                // Each failure is printed and skipped, so the later callbacks still run.
                try {
                    consumer.accept(callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun register(cb: CB) {
        synchronized(callbacks) {
            val key = cb?.hashCode() ?: 0
            // A callback whose hash code is already stored is ignored, so the first one stays.
            if (!callbacks.containsKey(key)) {
                callbacks.put(key, cb)
            }
        }
    }
}
