/*
 * Base WorkManager worker whose startWork hands a WorkResolver to CallbackToFutureAdapter. The
 * resolver runs doWork off the main thread, and doWork's return code picks success or retry.
 * onWorkSucceeded is called only after a success result is set.
 */
package work.keepalive

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture

abstract class BaseWorker(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {
    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        // The future completes when the resolver calls completer.set, not when startWork returns.
        return CallbackToFutureAdapter.getFuture(WorkResolver(this))
    }

    /**
     * >=0 成功
     */
    abstract fun doWork(
        context: Context,
        completer: CallbackToFutureAdapter.Completer<Result>
    ): Int

    /** 当任务已经执行成功时，可以再别的业务处理 */
    open fun onWorkSucceeded(context: Context) {}
}
