/*
 * Bundles a worker HandlerThread, a read-write lock and a cache map. The thread starts during
 * construction, because init reads the lazy handlerThread and its initializer calls start.
 */
package app.thread

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.locks.ReentrantReadWriteLock

class ThreadHandlerHolder private constructor() {

    companion object {
        /**
         * Starts null and is never assigned inside this class, whose constructor is private.
         */
        var instance: ThreadHandlerHolder? = null
    }

    val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    val handlerThread: HandlerThread by lazy {
        val thread = HandlerThread("work:handler")
        thread.start()
        thread
    }

    init {
        // Creating the handler forces the worker thread to start
        Handler(handlerThread.looper)
    }

    val cache:HashMap<Any, Any> = HashMap(16)
}
