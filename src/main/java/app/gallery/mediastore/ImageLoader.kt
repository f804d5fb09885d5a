package app.gallery.mediastore

import android.content.Context
import android.database.Cursor
import app.sync.model.ActionResult
import app.sync.model.LabelEntry
import app.sync.model.SyncRecord

/**
 * A media-store source (images or videos) whose rows are read as [T]. The stores name the same
 * operations differently; each name is given here and falls back to the first name of its kind,
 * so a store overrides the names it uses.
 */
interface ImageLoader<T> {

    /** The columns a query reads. */
    fun getProjection(): Array<String>

    /** One row of the cursor, or null when it is not usable. */
    fun readItem(context: Context, cursor: Cursor): T? = null

    fun readVideo(context: Context, cursor: Cursor): T? = readItem(context, cursor)

    fun fromCursor(context: Context, cursor: Cursor): T? = readItem(context, cursor)

    /** A page of the items in a folder (bucket). */
    fun loadItems(context: Context, bucket: String, offset: Int, limit: Int): List<SyncRecord>? = null

    fun loadAlbums(context: Context, bucketId: String, offset: Int, limit: Int): List<SyncRecord>? =
        loadItems(context, bucketId, offset, limit)

    fun queryVideos(context: Context, folderPath: String, page: Int, pageSize: Int): List<SyncRecord>? =
        loadItems(context, folderPath, page, pageSize)

    /** Adds the file at [path] to the media store. */
    fun addImageFile(context: Context, path: String): Boolean = false

    fun saveVideo(context: Context, sourcePath: String): Boolean = addImageFile(context, sourcePath)

    /** Whether the file at [path] can be handled. */
    fun isSupported(context: Context, path: String): Boolean = false

    /** Deletes the item; [onReady] hears the result. */
    fun deleteItem(context: Context, item: SyncRecord, onReady: ((result: ActionResult) -> Unit)?): Int = 0

    fun deleteVideo(context: Context, item: SyncRecord, callback: ((ActionResult) -> Unit)?): Int =
        deleteItem(context, item, callback)

    /** The folders (buckets) of the source. */
    fun loadLabels(context: Context): List<LabelEntry>? = null

    fun queryVideos(context: Context): List<LabelEntry>? = loadLabels(context)

    fun getFolders(context: Context): List<LabelEntry>? = loadLabels(context)
}
