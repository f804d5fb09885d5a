/*
 * Builds a CacheEntryTask that carries either one SyncRecord or a list of them, together with a
 * context and an optional result callback. Both record constructors delegate to the context-only
 * one and then set the records.
 */
package app.cache.task

import android.content.Context
import app.selection.command.Command
import app.sync.model.ActionResult
import app.sync.model.SyncRecord
import com.y.nativecodec.NativeStringDecoder

/**
 * Builds a [CacheEntryTask] for a single record or a list of records.
 */
class PresenterFactory {
    /**
     * Holds either a SyncRecord or a List<SyncRecord>. It stays null only when the context-only
     * constructor is used.
     */
    private var items: Any? = null
    var context: Context
    var callback: ((ActionResult) -> Unit)? = null

    constructor(context: Context, callback: ((ActionResult) -> Unit)? = null) {
        this.context = context
        this.callback = callback
    }

    constructor(items: List<SyncRecord>, context: Context, callback: ((ActionResult) -> Unit)? = null) : this(context, callback) {
        this.items = items
    }

    constructor(items: SyncRecord, context: Context, callback: ((ActionResult) -> Unit)? = null) : this(context, callback) {
        this.items = items
    }

    fun createPresenter(): Command {
        // Throws UninitializedPropertyAccessException if no records were supplied, so only
        // record-taking instances can build a task.
        val holder = Command.ValueHolder(items ?: throw UninitializedPropertyAccessException(NativeStringDecoder.decodeString(byteArrayOf(), 108)))
        return CacheEntryTask(holder, context, callback)
    }
}
