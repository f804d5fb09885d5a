package app.source

import app.clean.util.function.ContentItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * A contract for a source that can fetch [ContentItem]s.
 * Each source implementation delivers its items to the consumer.
 */
abstract class AppSource {

    /**
     * Fetch all items from the source and deliver them via [collector].
     *
     * @return true if fetch started, false otherwise.
     */
    abstract fun fetch(collector: Consumer<ContentItem>): Boolean

    /**
     * Stop ongoing fetching if any.
     */
    abstract fun stop()

    /**
     * Delete the given item.
     */
    abstract fun delete(item: ContentItem): Boolean

    /**
     * Fetch all items from the source.
     *
     * This method literally doesn't do more than calling [fetch] with a delete function.
     *
     * If anything different required this should be overridden with caution.
     */
    open fun fetchAll() {
        fetch { item -> delete(item) }
    }

    /**
     * Display name of the source.
     */
    abstract val name: String
}
