/*
 * Wraps a ConcurrentLinkedQueue as a generic FIFO, so threads can enqueue, remove, test membership
 * and poll without extra locking.
 */
package app.lifecycle.bridge

import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class SafeQueue<T> {


    fun enqueue(value: T) {
        queue.add(value);
    }


    fun discard(value: T): Boolean {
        return queue.remove(value)
    }


    fun contains(value: T): Boolean {
        return queue.contains(value)
    }


    /**
     * 获取的大小
     */
    fun size(): Int {
        // ConcurrentLinkedQueue counts by walking its nodes, so this is linear time and may be
        // stale while other threads modify the queue.
        return queue.size
    }

    /**
     * Poll
     */
    fun poll(): T {
        return queue.poll()
    }


    /**
     * Same effect as enqueue: appends at the tail.
     */
    fun add(value: T) {
        queue.add(value);
    }


    /**
     * Is not empty
     */
    fun isNotEmpty(): Boolean {
        return queue.size > 0;
    }

    companion object {
        @JvmField
        val LOG_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 95)
    }


    private val queue = ConcurrentLinkedQueue<T>()
}
