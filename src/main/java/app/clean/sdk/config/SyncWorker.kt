/*
 * Runs work through WorkManager as unique one-time requests named after the class. schedule and
 * scheduleWithConstraints queue the first run. enqueueRun either enqueues a ListenableWorker class
 * directly or wraps any other class in TaskWorker, storing its name, run count and constraints in
 * the input data. TaskWorker creates the task by reflection and awaits fetchEnabled. While the
 * task stays enabled, TaskWorker queues the next run behind itself with the stored constraints and
 * a delay from getDelayMillis, so a task runs as a chain of one-time requests rather than as
 * periodic work.
 */
package app.clean.sdk.config

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.AppContexts
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * Schedules [AbstractTask]s (and plain WorkManager workers) as unique one-time work, one queue
 * per class: a new schedule of the same class replaces the pending one.
 */
object SyncWorker {

    private const val TAG = "SyncWorker"
    /**
     * Input-data keys shared by enqueueRun and TaskWorker. The constraint keys let each rerun
     * rebuild the constraints that the first run was given.
     */
    internal const val KEY_TASK_CLASS = "task_class"
    internal const val KEY_RUN_COUNT = "run_count"
    private const val KEY_NETWORK = "network_type"
    private const val KEY_CHARGING = "requires_charging"
    private const val KEY_BATTERY_NOT_LOW = "requires_battery_not_low"
    private const val KEY_STORAGE_NOT_LOW = "requires_storage_not_low"
    private const val KEY_DEVICE_IDLE = "requires_device_idle"

    @JvmField
    val instance: SyncWorker = this

    @JvmStatic
    fun schedule(taskClass: Class<*>, delayMillis: Long) {
        // An empty configure block gives constraints with no requirements.
        scheduleWithConstraints(taskClass, delayMillis) {}
    }

    @JvmStatic
    fun scheduleWithConstraints(taskClass: Class<*>, delayMillis: Long, configure: (Constraints.Builder) -> Unit) {
        val constraints = Constraints.Builder().also(configure).build()
        enqueueRun(taskClass, delayMillis, 0, constraints)
    }

    @JvmStatic
    fun cancel(taskClass: Class<*>) {
        // Cancels whatever is pending under the class's name; it does nothing if WorkManager can't
        // be reached.
        workManager()?.cancelUniqueWork(uniqueName(taskClass))
    }

    internal fun enqueueRun(
        taskClass: Class<*>,
        delayMillis: Long,
        runCount: Int,
        constraints: Constraints = Constraints.NONE,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
    ) {
        val manager = workManager() ?: return
        @Suppress("UNCHECKED_CAST")
        val builder = if (ListenableWorker::class.java.isAssignableFrom(taskClass)) {
            OneTimeWorkRequest.Builder(taskClass as Class<out ListenableWorker>)
        } else {
            OneTimeWorkRequest.Builder(TaskWorker::class.java).setInputData(
                Data.Builder()
                    .putString(KEY_TASK_CLASS, taskClass.name)
                    .putInt(KEY_RUN_COUNT, runCount)
                    .also { putConstraints(it, constraints) }
                    .build()
            )
        }
        val request = builder
            .setInitialDelay(delayMillis.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .build()
        // The default policy is REPLACE: a pending request for the same class is cancelled and
        // this one takes its place.
        manager.enqueueUniqueWork(uniqueName(taskClass), policy, request)
    }

    /**
     * Naming the work by class name gives one queue per class.
     */
    private fun uniqueName(taskClass: Class<*>): String = taskClass.name

    private fun putConstraints(data: Data.Builder, c: Constraints) {
        data.putString(KEY_NETWORK, c.requiredNetworkType.name)
            .putBoolean(KEY_CHARGING, c.requiresCharging())
            .putBoolean(KEY_BATTERY_NOT_LOW, c.requiresBatteryNotLow())
            .putBoolean(KEY_STORAGE_NOT_LOW, c.requiresStorageNotLow())
        // Device-idle is stored only on API 23 and later, which matches where readConstraints
        // reads it back.
        if (Build.VERSION.SDK_INT >= 23) data.putBoolean(KEY_DEVICE_IDLE, c.requiresDeviceIdle())
    }

    private fun readConstraints(data: Data): Constraints {
        // A missing or unknown network name falls back to NOT_REQUIRED, just as missing booleans
        // fall back to false.
        val network = data.getString(KEY_NETWORK)
        val builder = Constraints.Builder()
            .setRequiredNetworkType(
                NetworkType.values().firstOrNull { it.name == network } ?: NetworkType.NOT_REQUIRED
            )
            .setRequiresCharging(data.getBoolean(KEY_CHARGING, false))
            .setRequiresBatteryNotLow(data.getBoolean(KEY_BATTERY_NOT_LOW, false))
            .setRequiresStorageNotLow(data.getBoolean(KEY_STORAGE_NOT_LOW, false))
        if (Build.VERSION.SDK_INT >= 23) builder.setRequiresDeviceIdle(data.getBoolean(KEY_DEVICE_IDLE, false))
        return builder.build()
    }

    private fun workManager(): WorkManager? = try {
        // Prefers the app context. Without one it falls back to the no-argument getInstance, which
        // needs WorkManager to be initialized already.
        AppContexts.get()?.let { WorkManager.getInstance(it) } ?: WorkManager.getInstance()
    } catch (e: Exception) {
        // Any failure to get WorkManager is logged and turned into null, so schedule,
        // scheduleWithConstraints and cancel then do nothing.
        Log.w(TAG, "WorkManager unavailable", e)
        null
    }

    /** Runs one [AbstractTask] and queues its next run while the task stays enabled. */
    class TaskWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

        override suspend fun doWork(): Result {
            // Input without a class name, a class that can't be loaded, or a class that isn't an
            // AbstractTask ends the run as a failure and stops the chain.
            val className = inputData.getString(KEY_TASK_CLASS) ?: return Result.failure()
            val runCount = inputData.getInt(KEY_RUN_COUNT, 0)
            val taskClass = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                return Result.failure()
            }
            // A new instance is made for each run, so the task keeps no fields between runs; the
            // class needs a no-argument constructor.
            val task = taskClass.getDeclaredConstructor().newInstance() as? AbstractTask
                ?: return Result.failure()
            val ok = try {
                task.fetchEnabled()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that WorkManager stopping the work ends the
                // coroutine instead of counting as a failed task.
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "task ${task.tag} failed", e)
                false
            }
            // With AbstractTask's defaults, setEnabled ignores the result and isEnabled stays
            // true, so the task is queued again after every run, whether it failed or not.
            task.setEnabled(ok)
            // For example, a first run with count 0 queues the next run with count 1 and a delay
            // of getDelayMillis(1).
            if (task.isEnabled()) {
                // Queued behind this run: replacing it would cancel the run that is finishing.
                enqueueRun(
                    taskClass, task.getDelayMillis(runCount + 1), runCount + 1, readConstraints(inputData),
                    policy = ExistingWorkPolicy.APPEND_OR_REPLACE
                )
            }
            // A failed run would fail the run queued behind it, so a requeued run ends as a success.
            return if (ok || task.isEnabled()) Result.success() else Result.failure()
        }
    }
}
