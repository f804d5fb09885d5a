package androidx.lifecycle

import java.io.Closeable

private const val RX_LIFECYCLE_TRIGGER_KEY = "androidx.lifecycle.RxLifecycleTrigger"

/**
 * Closes [closeable] when this view model is cleared: it is kept in the view model's tag bag,
 * which ViewModel.clear() closes. A second call keeps the first closeable.
 */
fun ViewModel.bindRxLifecycleTrigger(closeable: Closeable) {
    setTagIfAbsent(RX_LIFECYCLE_TRIGGER_KEY, closeable)
}
