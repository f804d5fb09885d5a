/*
 * Runs each Executor command on an RxJava Scheduler through scheduleDirect, with no delay.
 */
package app.page.executor

import io.reactivex.rxjava3.core.Scheduler

import java.util.concurrent.Executor

class SchedulerExecutor(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
