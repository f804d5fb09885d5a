package app.databinding.mapper2

import android.content.Context
import app.gallery.mediastore.MediaStoreGallery
import app.gallery.mediastore.MediaStoreVideoQuery
import app.gallery.mediastore.VideoStore
import app.sync.model.LabelEntry
import app.sync.model.SyncRecord

/**
 * The media lists of [app.cache.items.SearchViewModel], read from the media store through the
 * stores of app.gallery.mediastore: photos from [MediaStoreGallery], videos from [VideoStore], the
 * video folders from [MediaStoreVideoQuery].
 */
class AppListLoader private constructor() {

    companion object {
        @JvmStatic
        val instance: AppListLoader by lazy { AppListLoader() }
    }

    /** How many photos stand in the folder of [item]. */
    fun countEntries(context: Context, item: SyncRecord): Int =
        MediaStoreGallery().findItemsInFolder(context, item.title.orEmpty(), 0, Int.MAX_VALUE).size

    /** The video folders. */
    fun loadAllItems(context: Context): List<LabelEntry>? = MediaStoreVideoQuery().queryVideos(context)

    /** The photos named [key]. */
    fun queryItems(context: Context, key: String): List<SyncRecord>? = MediaStoreGallery().findItemsByName(context, key)

    /** A page of the photos of the folder [key]. */
    fun queryItemsPaged(context: Context, key: String, page: Int, pageSize: Int): List<SyncRecord>? =
        MediaStoreGallery().loadItems(context, key, page, pageSize)

    /** A page of the videos of the folder [key]. */
    fun loadItemsPagedAsync(context: Context, key: String, page: Int, pageSize: Int): List<SyncRecord>? =
        VideoStore().queryVideos(context, key, page, pageSize)
}
