/*
 * Reads, inserts and deletes video entries through the platform MediaStore content resolver,
 * turning cursor rows into SyncRecord objects. queryVideos gets the collection URI and projection,
 * can filter by folder, and passes each row through fromCursor. It keeps only the records that
 * pass the prefix checks and have a positive size. saveVideo copies a source file under the DCIM
 * path, inserts a row built by buildContentValues and asks the media scanner to index the copy.
 * deleteVideo removes one row by ID and reports the outcome through an optional callback, asking
 * the user for consent when scoped storage raises a recoverable security error.
 */
package app.gallery.mediastore

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.common.text.codec.strings.StringDecoder
import app.logging.Logger2
import app.storage.util.PathUtils
import app.sync.model.ActionResult
import app.sync.model.LabelEntry
import app.sync.model.SyncRecord
import com.y.nativecodec.NativeStringDecoder
import java.io.File

open class VideoStore : ImageLoader<SyncRecord> {
    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 34)
    }

    /**
     * On Android 10 and above this returns a volume-specific content URI, and on older releases
     * the legacy external one; query, insert and delete all call it, so they always target the
     * same collection.
     */
    private fun getVideoUri(): Uri {
        return if (isScopedStorageAvailable()) {
            MediaStore.Video.Media.getContentUri(StringDecoder.decodeString(byteArrayOf(), 78))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
    }

    /**
     * Q is API level 29, and this check decides both the URI choice and whether deleteVideo may
     * start the recoverable-permission prompt.
     */
    private fun isScopedStorageAvailable(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Builds one insert row from the copied file: the file name goes into two columns and the same
     * dateAdded value into three, followed by the absolute path and the file length in bytes;
     * context is not read.
     */
    private fun buildContentValues(context: Context, file: File, dateAdded: Long): ContentValues {
        val values = ContentValues()
        values.put(StringDecoder.decodeString(byteArrayOf(), 158), file.name)
        values.put(StringDecoder.decodeString(byteArrayOf(), 99), file.name)
        values.put(NativeStringDecoder.decodeString(byteArrayOf(), 170), StringDecoder.decodeString(byteArrayOf(), 37))
        values.put(NativeStringDecoder.decodeString(byteArrayOf(), 130), dateAdded)
        values.put(NativeStringDecoder.decodeString(byteArrayOf(), 129), dateAdded)
        values.put(StringDecoder.decodeString(byteArrayOf(), 119), dateAdded)

        values.put(NativeStringDecoder.decodeString(byteArrayOf(), 98), file.absolutePath)
        values.put(StringDecoder.decodeString(byteArrayOf(), 15), file.length())
        return values
    }
    /**
     * The page and pageSize parameters are not read, so every matching row is returned in the
     * decoded sort order.
     */
    override fun queryVideos(
        context: Context,
        folderPath: String,
        page: Int,
        pageSize: Int
    ): List<SyncRecord> {
        val items = mutableListOf<SyncRecord>()
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        val resolver = context.applicationContext.contentResolver
        // A one-argument selection is added only when folderPath differs from the decoded value;
        // otherwise the whole collection is queried.
        if (folderPath != NativeStringDecoder.decodeString(byteArrayOf(), 3)) {
            selection = StringDecoder.decodeString(byteArrayOf(), 20)
            selectionArgs = arrayOf(folderPath)
        }

        val contentUris = this.getVideoUri()
        val projection = this.getProjection()
        val sortOrder = NativeStringDecoder.decodeString(byteArrayOf(), 47)

        try {
            resolver.query(contentUris, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                cursor.moveToFirst()
                do {
                    val record = this.fromCursor(context, cursor)
                    // A record is kept only if one of the two prefix checks holds and its size is
                    // above zero; for example, a matching entry of 0 bytes is dropped.
                    if (record != null && (record.hasSpecialPrefix() || record.hasPrefix())) {
                        if (record.size > 0) {
                            items.add(record)
                        }
                    }
                } while (cursor.moveToNext())
                // The use block also closes the cursor on exit, and the isClosed guard keeps this
                // explicit close from running on a cursor that is already closed.
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (exception: Exception) {
            // Any exception from the query or from reading rows is logged with its message, and
            // the records collected before the failure are still returned.
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 67),
                StringDecoder.decodeString(byteArrayOf(), 74) + exception.message)
        }

        return items  
    }

    override fun fromCursor(context: Context, cursor: Cursor): SyncRecord? {
        // Each value is found by column name through getColumnIndex, so every name read here must
        // also appear in getProjection, or the index is -1.
        val mediaId = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 175)))
        val assetPath = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 42)))
        val digestValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(byteArrayOf(), 69)))
        val timestampValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(byteArrayOf(), 86)))
        val durationValue = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 74)))
        val displayNameValue = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 106)))
        val fileSizeValue = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString(byteArrayOf(), 9)))
        val dateModifiedValue = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decodeString(byteArrayOf(), 72)))
        // The arguments are positional, so their order must match the SyncRecord constructor
        // exactly.
        val videoItem = SyncRecord(
            mediaId,
            assetPath,
            digestValue,
            fileSizeValue,
            displayNameValue,
            dateModifiedValue,
            timestampValue,
            durationValue
        )

        return videoItem
    }

    /**
     * The media scanner callback lands here and ignores both the path and the URI.
     */
    private fun onScanCompleted(path: String, uri: Uri) {
        return
    }

    override fun saveVideo(context: Context, sourcePath: String):Boolean  {
        val resolver = context.contentResolver
        // The target is the DCIM directory, then "/", then the source file name, so a source named
        // a.mp4 is copied to that directory as a.mp4.
        val files = PathUtils.getDcimPath() + "/" + PathUtils.getFileName(sourcePath)
        val newFile = File(files)
        val pathFile = newFile.absolutePath

        PathUtils.copyFile(sourcePath, pathFile)

        // The current wall-clock time in milliseconds is used as dateAdded.
        val values = this.buildContentValues(context, newFile, System.currentTimeMillis())
        val uri = resolver.insert(this.getVideoUri(), values)
        Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 67),
            StringDecoder.decodeString(byteArrayOf(), 87) + uri)

        // The scan gets an empty MIME type array and the copied file's path, and its completion
        // goes to onScanCompleted.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(newFile.path),
            arrayOf(),
            { path, uri -> this.onScanCompleted(path, uri) }
        )

        // The method returns true whatever the copy or insert produced; the inserted URI is only
        // logged.
        return true
    }

    override fun deleteVideo(
        context: Context,
        item: SyncRecord,
        callback: ((ActionResult) -> Unit)?
    ): Int {
        // A null or empty summary returns 0 before anything is deleted. Just below, createdTime is
        // used as the row ID, and a null value there throws at the !! operator, outside the try.
        if (item.summary.isNullOrEmpty()) return 0

        val resolver = context.contentResolver
        val contentUris = this.getVideoUri()
        val deleteUri = ContentUris.withAppendedId(contentUris, item.createdTime!!)

        val rowsAffected: Int
        try {
            rowsAffected = resolver.delete(deleteUri, null, null)
            Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 89),
                StringDecoder.decodeString(byteArrayOf(), 38) + item.summary)
        } catch (exception: Exception) {
            // Only on API 29 and above, with a RecoverableSecurityException and an Activity
            // context, does this start the system's user-action intent with request code 100 and
            // report PERMISSION_REQUIRED; the outcome then reaches that Activity's result
            // handling. With a non-Activity context no callback fires, and any other exception
            // reports SUCCESS.
            if (this.isScopedStorageAvailable() && exception is RecoverableSecurityException) {
                if (context is Activity) {
                    context.startIntentSenderForResult(
                        exception.userAction.actionIntent.intentSender,
                        100, // request code
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                    callback?.invoke(ActionResult.PERMISSION_REQUIRED)
                }
            } else {
                callback?.invoke(ActionResult.SUCCESS)
            }
            Logger2.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 197),
                NativeStringDecoder.decodeString(byteArrayOf(), 215) + item.summary
            )
            // Every exception branch returns 0 rows affected.
            return 0
        }

        // On the normal path the callback gets SUCCESS and the method returns the count from
        // delete, which is 0 when no row has that ID.
        callback?.invoke(ActionResult.SUCCESS)
        return rowsAffected
    }

    override fun getFolders(context: Context): List<LabelEntry>? {
        // No folder listing is provided; callers always get null.
        return null
    }

    override fun getProjection(): Array<String> {
        // These nine column names decide which values fromCursor can read from a cursor returned
        // by queryVideos.
        return arrayOf(
            StringDecoder.decodeString(byteArrayOf(), 78),
            StringDecoder.decodeString(byteArrayOf(), 172),
            NativeStringDecoder.decodeString(byteArrayOf(), 253),
            NativeStringDecoder.decodeString(byteArrayOf(), 237),
            StringDecoder.decodeString(byteArrayOf(), 44),
            StringDecoder.decodeString(byteArrayOf(), 22),
            NativeStringDecoder.decodeString(byteArrayOf(), 159),
            StringDecoder.decodeString(byteArrayOf(), 108),
            NativeStringDecoder.decodeString(byteArrayOf(), 195)
        )
    }
}
