package app.ui.base2.task

/** A [Runnable] whose work is [execute]; an exception thrown by the work is caught and dropped. */
abstract class BaseRunnable : Runnable {

    abstract fun execute()

    override fun run() {
        try {
            execute()
        } catch (e: Exception) {
            onError(e)
        }
    }

    open fun onError(e: Exception) {
        e.printStackTrace()
    }
}
