package app.request.config

/** Receives the state changes of a loaded page; every callback does nothing by default. */
open class StateObserver {
    open fun onPaused() {}

    open fun onFailed() {}

    open fun onActive() {}

    open fun onCompleted() {}
}
