package app.download.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs work in the background on the IO dispatcher; one failing job does not cancel the others. */
object BackgroundRunner {

    object CoroutineScopes : CoroutineScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScopes.launch(block = block)
}
