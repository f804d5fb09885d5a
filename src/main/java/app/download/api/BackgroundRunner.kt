package app.download.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs work in the background on the IO dispatcher; one failing job does not cancel the others. */
object BackgroundRunner {

    /**
     * The scope of work that ends on the main thread (its jobs set LiveData values and move their own
     * IO work off with withContext); one failing job does not cancel the others.
     */
    object CoroutineScopes : CoroutineScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }

    private val background = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        background.launch(block = block)
}
