/*
 * Turns rows of the external MediaStore video table into LabelEntry objects for an ImageLoader.
 * queryVideos walks a cursor over the whole table, using getProjection for the columns and
 * readVideo for each row, and every element it returns is the one preset entry it built. readVideo
 * fills a fresh entry from the current row and runs a second query whose row count becomes
 * priority. The album, delete and support methods do no work and return null, 0 and true.
 */
package app.gallery.mediastore

import android.database.Cursor
import android.provider.MediaStore
import app.logging.Logger2
import app.sync.model.ActionResult
import app.sync.model.LabelEntry
import app.sync.model.SyncRecord
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.StringDecryptor

class MediaStoreVideoQuery : ImageLoader<LabelEntry> {

    override fun queryVideos(context: android.content.Context): List<LabelEntry> {
        val resources = ArrayList<LabelEntry>()
        val ss = this.getProjection()
        val externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The single entry gets fixed color, label and key here; only its description comes from
        // the rows.
        var labelEntry = LabelEntry()
        labelEntry.color = StringDecryptor.decodeString(byteArrayOf(), 139)
        labelEntry.label = StringDecoder.decodeString(byteArrayOf(), 156)
        labelEntry.key = StringDecryptor.decodeString(byteArrayOf(), 89)
        try {
            // A null cursor returns the empty list; the last argument is the sort order of the
            // rows.
            val cursor = context.contentResolver.query(externalContentUri, ss, null, null, StringDecryptor.decodeString(byteArrayOf(), 71))
                ?: return resources
            cursor.use {
                it.moveToFirst()
                // The do-while reads the current row before advancing, so the first row is handled
                // on the first pass.
                do {
                    val readVideo = readVideo(context, it)
                    // Once the entry holds a non-empty description this stays false, so later rows
                    // are still read but change nothing.
                    if (readVideo != null && (labelEntry.description == null || labelEntry.description.isNullOrEmpty())) {
                        labelEntry.description = readVideo.description
                        resources.add(labelEntry)
                    }
                } while (it.moveToNext())
            }
        } catch (e: Exception) {
            // the entry is still listed when no video could be read
            if (labelEntry.description == null || labelEntry.description.isNullOrEmpty()) {
                resources.add(labelEntry)
            }
            Logger2.logInfo(StringDecryptor.decodeString(byteArrayOf(), 246), StringDecoder.decodeString(byteArrayOf(), 52) + e.message)
        }
        return resources
    }

    override fun loadAlbums(
        context: android.content.Context,
        bucketId: String,
        offset: Int,
        limit: Int
    ): List<SyncRecord>? {
        // No albums are loaded here; callers get null rather than an empty list.
        return null
    }


    override fun isSupported(
        context: android.content.Context,
        path: String
    ): Boolean {
        return true
    }

    override fun deleteVideo(
        context: android.content.Context,
        resources: SyncRecord,
        callback: ((ActionResult) -> Unit)?
    ): Int {
        return 0
    }

    /**
     * Column indexes are looked up by name on each call, and the current row's three values become
     * key, label and description, while color is fixed.
     */
    override fun readVideo(context: android.content.Context, cursor: Cursor): LabelEntry? {
        val labelEntry = LabelEntry()
        val string = cursor.getString(cursor.getColumnIndex(StringDecryptor.decodeString(byteArrayOf(), 55)))
        val string2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(byteArrayOf(), 23)))
        // s is used only by the second query, where it starts the selection that binds this row's
        // key as its one argument.
        val s = StringDecoder.decodeString(byteArrayOf(), 36)
        val string3 = cursor.getString(cursor.getColumnIndex(StringDecryptor.decodeString(byteArrayOf(), 143)))
        labelEntry.key= string
        labelEntry.label = string2
        labelEntry.description = string3
        labelEntry.color = StringDecoder.decodeString(byteArrayOf(), 83)
        // count the videos sharing this row's key
        val query = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            this.getProjection(),
            s + StringDecoder.decodeString(byteArrayOf(), 44),
            arrayOf<String?>(string),
            null
        )
        // Priority is set only when that query returns a cursor; otherwise it keeps the entry's
        // default value.
        if (query != null) {
            query.use { query ->
                labelEntry.priority = query.count
                if (query.isClosed) {
                    return labelEntry
                }
                query.close()
            }
        }
        return labelEntry
    }

    /**
     * Both queries use these three columns, and since readVideo reads its columns by name, each
     * one it asks for must be here or getColumnIndex gives -1.
     */
    override fun getProjection(): Array<String> {
        val resources: MutableList<String> = ArrayList<String>();
        resources.add(StringDecoder.decodeString(byteArrayOf(), 103))
        resources.add(StringDecryptor.decodeString(byteArrayOf(), 191))
        resources.add(StringDecryptor.decodeString(byteArrayOf(), 124))
        return resources.toTypedArray<String>()
    }
}
