/*
 * Bridges a BaseWorker to a ListenableFuture by running its doWork in a coroutine on
 * Dispatchers.Default. A return code of 0 or more completes the future with success, and a
 * negative code completes it with retry.
 */
package work.keepalive

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkResolver(val worker: BaseWorker) :
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        val applicationContext = worker.applicationContext
        // The returned Job is only used as a debug tag for the future.
        return GlobalScope.launch(Dispatchers.Default) {
            val taskFlag = worker.doWork(applicationContext, completer)
            // 若你的 副线程执行任务有结果 会返回它的值
            if (taskFlag >= 0) {
                completer.set(ListenableWorker.Result.success())
                // Runs after the result is set, so WorkManager may already treat the work as
                // finished.
                worker.onWorkSucceeded(applicationContext)
            } else completer.set(ListenableWorker.Result.retry())
        }
    }
}
