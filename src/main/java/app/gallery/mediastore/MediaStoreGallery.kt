/*
 * Reads, adds and deletes images through the Android MediaStore content resolver, turning cursor
 * rows into SyncRecord values. loadItems, findItemsByName and findItemsInFolder share getImagesUri
 * and getProjection, pass each row to readItem, and keep a record only if it is non-null, passes
 * the prefix check and has a positive size. addImageFile copies a file into the DCIM folder,
 * inserts a row built by buildContentValues and asks the media scanner to index the copy. Deletion
 * builds content URIs from the image collection URI plus each record's createdTime. Results go
 * back through an ActionResult callback, and a system dialog is started from an Activity with
 * request code 100 when the user must approve.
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
import android.os.Bundle
import android.provider.MediaStore
import app.common.text.codec.strings.StringDecoder
import app.text.TextBuilder
import app.sync.model.ActionResult
import app.sync.model.LabelEntry
import app.sync.model.SyncRecord
import app.storage.util.PathUtils
import app.logging.Logger2
import com.y.nativecodec.NativeStringDecoder
import java.io.File

/**
 * ImageLoader implementation for SyncRecord. It holds no instance state, so every call builds its
 * URI, projection and query arguments from scratch.
 */
class MediaStoreGallery : ImageLoader<SyncRecord> {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 145)

        /**
         * Completion callback passed to MediaScannerConnection.scanFile. Its body is empty, so the
         * scanned path and URI are ignored and addImageFile never waits for the scan.
         */
        private fun onScanCompleted(path: String?, uri: Uri?) {

        }
    }

    private fun getImagesUri(): Uri {
        // On Q and later the collection URI comes from getContentUri with a decoded volume name.
        // Earlier releases use the fixed external images URI, so both the query and the delete
        // paths depend on the API level.
        val contentUri = if (isScopedStorageAvailable()) {
            MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 110))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return contentUri
    }

    private fun isScopedStorageAvailable(): Boolean {
        // The API level check that picks the collection URI and decides whether a
        // RecoverableSecurityException can be turned into a permission dialog.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun buildContentValues(
        context: Context, file: File, currentTimeMilis: Long
    ): ContentValues {
        // Fills nine entries: the file name twice, one fixed decoded value, the same timestamp
        // three times, a literal 0, the absolute path and the file length. The file must already
        // exist at its final path, because length() is read here.
        val contentValues = ContentValues()

        contentValues.put(NativeStringDecoder.decode(byteArrayOf(), 46), file.name)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 238), file.name)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 202))
        contentValues.put(StringDecoder.decode(byteArrayOf(), 142), currentTimeMilis)
        contentValues.put(NativeStringDecoder.decode(byteArrayOf(), 178), currentTimeMilis)
        contentValues.put(NativeStringDecoder.decode(byteArrayOf(), 153), currentTimeMilis)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 85), 0)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 104), file.absolutePath)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 150), file.length())

        return contentValues
    }

    /** Load value from cursor. Return null if fail */
    override fun readItem(context: Context, cursor: Cursor): SyncRecord? {
        // Columns are found by name with getColumnIndex, so the order of getProjection does not
        // matter. The path and created time are read first so invalid rows can be dropped before
        // the remaining columns are read.
        val createdTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 194)))
        val path = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decode(byteArrayOf(), 59)))

        // Check file path & created time value
        if ((path.isNullOrEmpty()) || createdTime < 0L || !TextBuilder.isValid(path)) {
            return null
        }

        // All remaining fields are read only after the first validation, which costs nothing for
        // rejected rows.
        val bucketId = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decode(byteArrayOf(), 83)))
        val bucket = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 244)))
        val summary = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 241)))
        val size = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 83)))
        val mineType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 12)))
        val lastModified = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decode(byteArrayOf(), 163)))
        val width = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decode(byteArrayOf(), 234)))
        val height = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decode(byteArrayOf(), 171)))

        // Skip items without dimensions
        if ((width == 0L) || (height == 0L)) {
            return null
        }

        // lastModified is multiplied by 1000 before storing, so a column value of 5 becomes 5000
        // in the record.
        val result =
            SyncRecord(bucketId, bucket, path, lastModified * 1000, mineType, createdTime, summary, size)
        return result
    }

    /** Load records from a specific bucket */
    override fun loadItems(
        context: Context,
        bucket: String,
        offset: Int,
        limit: Int,
    ): MutableList<SyncRecord> {
        val result = mutableListOf<SyncRecord>()

        val imagesUri = getImagesUri()
        val projection = getProjection()

        val whereClause: String?
        val whereArgs: Array<String>?
        if (!(bucket == NativeStringDecoder.decode(byteArrayOf(), 53))) {
            whereClause = StringDecoder.decode(byteArrayOf(), 12)
            whereArgs = arrayOf(bucket)
        } else {
            whereClause = null
            whereArgs = null
        }

        val orderBy = StringDecoder.decode(byteArrayOf(), 128)
        try {
            // Queries through the application context, so the resolver does not depend on the
            // caller's lifetime.
            val mediaCursor =
                context.applicationContext.contentResolver.query(imagesUri, projection, whereClause, whereArgs, orderBy)

            if (mediaCursor != null) {
                while (mediaCursor.moveToNext()) {
                    val item = readItem(context, mediaCursor)
                    // The prefix test rejects an item only when hasSpecialPrefix and hasPrefix are
                    // both true. If either is false, the item passes on to the size check.
                    if ((item != null) && (!item.hasSpecialPrefix() || !item.hasPrefix()) && (item.size > 0)) {
                        result.add(item)
                    }
                }
                mediaCursor.close()
            }
        } catch (ex: Exception) {
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 212),
                NativeStringDecoder.decode(byteArrayOf(), 144) + ex.message
            )
        }

        return result
    }

    /** Initiate request delete list of items */
    fun requestDeleteItems(
        context: Context,
        items: List<SyncRecord>,
        onCompleted: ((result: ActionResult) -> Unit)?,
    ) {
        // Urls must begin with "content://" Scheme
        val contentResolver = context.applicationContext.contentResolver
        // Each URI is the images collection URI with the record's createdTime appended as the row
        // id. createdTime must be non-null, or the !! throws before any request is made.
        val uriList = mutableListOf<Uri>()
        for (item in items) {
            val absPath = ContentUris.withAppendedId(getImagesUri(), item.createdTime!!)
            uriList.add(absPath)
        }

        // On R and later a single delete request covers the whole list. The dialog is started only
        // when context is an Activity, and onCompleted is not invoked on this branch; the outcome
        // arrives through the Activity result for request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Just call this to create a request, user must give approve by himself
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 243), NativeStringDecoder.decode(byteArrayOf(), 253))
            val intentRequest = MediaStore.createDeleteRequest(contentResolver, uriList)
            if (context is Activity) {
                // Show confirm dialog
                context.startIntentSenderForResult(
                    intentRequest.intentSender, 100, null, 0, 0, 0, null
                )
            }

        } else {
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 164),
                StringDecoder.decode(byteArrayOf(), 217) + uriList
            )
            // Confirm dialog does not exist for Android 10 ~
            var failed = false
            // Items are deleted one by one, and an exception on one item does not stop the loop
            // for the rest.
            for (item in items) {
                try {
                    val uri = ContentUris.withAppendedId(getImagesUri(), item.createdTime!!)
                    contentResolver.delete(uri, null, null)

                } catch (recoverable: Exception) {
                    // Any exception marks the batch as failed. This suppresses SUCCESS even when
                    // the exception is not recoverable and no callback fires at all.
                    failed = true
                    // Only a RecoverableSecurityException on Q or later, from an Activity, starts
                    // the system permission dialog. The extras bundle carries the item's summary.
                    if (isScopedStorageAvailable() && (recoverable is RecoverableSecurityException)) {
                        if (context is Activity) {
                            val writePermDialog = Bundle()
                            writePermDialog.putString(NativeStringDecoder.decode(byteArrayOf(), 2), item.summary)

                            // Show permission dialog as soon as possible
                            context.startIntentSenderForResult(
                                recoverable.userAction.actionIntent.intentSender,
                                100, null, 0, 0, 0, writePermDialog
                            )

                            if (onCompleted != null) {
                                // NEEDS_USER_ACTION is reported once per recoverable item, so with
                                // several protected items the callback can run several times.
                                onCompleted(ActionResult.NEEDS_USER_ACTION)
                            }
                        }
                    }
                }
            }
            // SUCCESS is reported only when every delete finished without an exception.
            if (onCompleted != null && !failed) {
                onCompleted(ActionResult.SUCCESS)
            }
        }
    }

    /** Find items matching the given name */
    fun findItemsByName(
        context: Context,
        name: String,
    ): MutableList<SyncRecord> {
        val result = mutableListOf<SyncRecord>()

        val contentResolver = context.contentResolver
        // Selection with the given name as its only argument. The result is sorted by a decoded
        // order clause.
        val selection = StringDecoder.decode(byteArrayOf(), 182)
        val selectionArgs = arrayOf(name)
        val sort = NativeStringDecoder.decode(byteArrayOf(), 194)
        val projection = getProjection()
        val uri = getImagesUri()

        try {
            val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sort)
            if (cursor == null) {
                return result
            }

            // use closes the cursor even if readItem throws, so the explicit close below only runs
            // when the cursor is still open.
            cursor.use { results ->
                results.moveToFirst()
                do {
                    val item = readItem(context, results)
                    if ((item != null) && (!item.hasSpecialPrefix() || !item.hasPrefix()) && item.size > 0) {
                        result.add(item)
                    }
                } while (results.moveToNext())
                if (!results.isClosed) {
                    results.close()
                }
            }

        } catch (e2: Exception) {
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 2),
                StringDecoder.decode(byteArrayOf(), 64) + e2.message
            )
        }

        return result
    }

    fun findItemsInFolder(
        context: Context,
        bucket: String,
        offset: Int,
        limit: Int,
    ): List<SyncRecord> {
        val result = mutableListOf<SyncRecord>()

        val contentResolver = context.contentResolver
        // Same flow as findItemsByName, but filtered by the bucket argument and sorted by a
        // different decoded order clause. offset and limit are accepted but not passed to the
        // query.
        val selection = StringDecoder.decode(byteArrayOf(), 121)
        val selectionArgs = arrayOf(bucket)
        val sort = NativeStringDecoder.decode(byteArrayOf(), 190)
        val projection = getProjection()
        val uri = getImagesUri()

        try {
            val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sort)
            if (cursor == null) {
                return result
            }

            cursor.use { results ->
                results.moveToFirst()
                do {
                    val item = readItem(context, results)
                    if ((item != null) && (!item.hasSpecialPrefix() || !item.hasPrefix()) && item.size > 0) {
                        result.add(item)
                    }
                } while (results.moveToNext())
                if (!results.isClosed) {
                    results.close()
                }
            }

        } catch (e2: Exception) {
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 33),
                NativeStringDecoder.decode(byteArrayOf(), 121) + e2.message
            )
        }

        return result
    }

    /** Create a new image. Image should exact copy file at [path] */
    override fun addImageFile(context: Context, path: String): Boolean {
        val contentResolver = context.contentResolver

        // Copy file to camera roll
        val pathUtils = PathUtils
        // The copy keeps the source file name under the DCIM path. For example, a source ending in
        // a.jpg becomes the DCIM path plus /a.jpg.
        val newPath = "${pathUtils.getDcimPath()}/${pathUtils.getFileName(path)}"
        val newFile = File(newPath)
        pathUtils.copyFile(path, newFile.absolutePath)

        // The values are built from the copied file, not the source, so the path and length
        // describe the new file.
        val contentValues = buildContentValues(context, newFile, System.currentTimeMillis())
        contentResolver.insert(getImagesUri(), contentValues)

        // Need sync action in background to show new image
        MediaScannerConnection.scanFile(context, arrayOf(newFile.path), arrayOf<String>(), ::onScanCompleted)

        // Returns true whatever copyFile or insert did, so callers cannot learn from this value
        // whether the image was added.
        return true
    }

    /** Delete a single item from the media store */
    override fun deleteItem(
        context: Context,
        item: SyncRecord,
        onReady: ((result: ActionResult) -> Unit)?,
    ): Int {
        // No delete failure if no summary
        if (item.summary.isNullOrEmpty()) {
            return 0
        }

        // Urls must begin with "content://" Scheme
        val contentResolver = context.applicationContext.contentResolver

        val fileToDelete = ContentUris.withAppendedId(getImagesUri(), item.createdTime!!)

        val result: Int
        try {
            // Holds the number of rows the resolver reports as deleted. SUCCESS below is sent even
            // when that count is 0.
            result = contentResolver.delete(fileToDelete, null, null)

            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 44),
                NativeStringDecoder.decode(byteArrayOf(), 241) + item.summary
            )

        } catch (recoverable: Exception) {

            // A permission dialog is started only for a RecoverableSecurityException, on Q or
            // later, when context is an Activity. Every other exception just logs and returns 0
            // without calling onReady.
            if (context is Activity && isScopedStorageAvailable() && (recoverable is RecoverableSecurityException)) {
                val writePermDialog = Bundle()
                writePermDialog.putString(StringDecoder.decode(byteArrayOf(), 238), item.summary)

                // Show permission dialog as soon as possible
                context.startIntentSenderForResult(
                    recoverable.userAction.actionIntent.intentSender,
                    100, null, 0, 0, 0, writePermDialog
                )

                if (onReady != null) {
                    onReady(ActionResult.NEEDS_USER_ACTION)
                }
            }

            Logger2.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 63),
                StringDecoder.decode(byteArrayOf(), 64) + item.summary
            )
            // Any exception returns 0, including the case where a permission dialog was started,
            // so 0 does not by itself mean the item is gone or kept.
            return 0
        }
        if (onReady != null) {
            onReady(ActionResult.SUCCESS)
        }
        return result
    }

    override fun getProjection(): Array<String> {
        // Twelve decoded column names. readItem needs every column it looks up by name to be
        // listed here.
        return arrayOf(
            NativeStringDecoder.decode(byteArrayOf(), 64),
            NativeStringDecoder.decode(byteArrayOf(), 156),
            StringDecoder.decode(byteArrayOf(), 141),
            StringDecoder.decode(byteArrayOf(), 93),
            NativeStringDecoder.decode(byteArrayOf(), 44),
            NativeStringDecoder.decode(byteArrayOf(), 205),
            StringDecoder.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 123),
            StringDecoder.decode(byteArrayOf(), 218),
            StringDecoder.decode(byteArrayOf(), 117),
            StringDecoder.decode(byteArrayOf(), 210),
            NativeStringDecoder.decode(byteArrayOf(), 164)
        )
    }

    /**
     * Always returns null, so callers must handle a missing label list.
     */
    override fun loadLabels(context: Context): List<LabelEntry>? {
        return null
    }
}
