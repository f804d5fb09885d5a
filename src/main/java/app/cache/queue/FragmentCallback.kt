package app.cache.queue

/**
 * A Runnable whose work is [execute]; subclasses override either [execute] or [onCallback], the
 * two names the screens use for the same hook.
 */
abstract class FragmentCallback : Runnable {

    override fun run() {
        execute()
    }

    open fun execute() {
        onCallback()
    }

    open fun onCallback() {}
}
