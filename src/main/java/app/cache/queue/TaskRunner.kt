/*
 * Runs a Runnable after delayMs unless the returned token is cancelled first. The wait runs on
 * Dispatchers.Default and polls the token under a timeout. Only an expired timeout sends the work
 * back to the scope's context, which is Dispatchers.Main by default.
 */
package app.cache.queue

import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class TaskRunner(
    private val scope: CoroutineScope =
        CoroutineScope(
            Job() + Dispatchers.Main
        )
) {


    class CancelToken {
        private val cancelled = AtomicBoolean(false)

        // Polls every 50 ms, at most 1000 times, until cancelled
        suspend fun awaitCancel(): Boolean {
            var count = 0
            // The cap of 1000 polls of 50 ms ends the wait after about 50 s, even if cancel is
            // never called.
            while (count < 1000 && !cancelled.get()) {
                delay(50)
                count++
            }
            return true
        }

        fun cancel() {
            // Repeat calls leave the flag set and change nothing.
            cancelled.compareAndSet(false, true)
        }
    }

    // Runs the runnable on the scope's context once delayMs passes without the token being cancelled
    fun launchDelayed(
        delayMs: Long,
        runnable: Runnable
    ): CancelToken {
        val token = CancelToken()

        scope.launch(Dispatchers.Default) {
            val completed = withTimeoutOrNull(delayMs) {
                token.awaitCancel()
                NativeStringDecoder.decode(byteArrayOf(), 40)
            }

            // Null means withTimeoutOrNull expired before the token was cancelled.
            if (completed == null) {
                withContext(scope.coroutineContext) {
                    runnable.run()
                }
            }
        }

        return token
    }
}
