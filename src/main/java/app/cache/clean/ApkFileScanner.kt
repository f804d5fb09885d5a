/*
 * Queries the media store's files table through the application's content resolver and turns each
 * returned row into a ContentItem for the caller's consumer. fetch reads three columns per row and
 * passes them to buildItem. buildItem drops rows with a non-positive modification time or whose
 * path yields no archive package info. Otherwise it wraps a single MediaItem, carrying version
 * text and file size, inside a ContentItem. delete removes the files behind an item's entries, and
 * stop does nothing, so a running fetch cannot be interrupted.
 */
package app.cache.clean

import android.database.Cursor
import android.provider.MediaStore
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaItem
import app.file.io.PackageUtils
import app.logging.Logger2
import app.source.AppSource
import app.storage.util.FileUtils
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.AppHolder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ApkFileScanner : AppSource() {

    companion object {
        @JvmField
        val LOG_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 61)
    }

    override val name: String
        get() = StringDecoder.decodeString(byteArrayOf(), 102)


    /**
     * Returns false only when the query gives no cursor. An exception while reading rows is
     * printed and swallowed, so fetch still returns true, and items accepted before the failure
     * stay delivered.
     */
    override fun fetch(consumer: Consumer<ContentItem>): Boolean {
        var c: Cursor? = null
        try {
            val sql_uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), 22))
            val selectionArgs = arrayOf<String>()
            val columns = arrayOf<String>()
            val selection = NativeStringDecoder.decodeString(byteArrayOf(), 158)
            c = AppHolder.getApplication().getContentResolver()
                .query(sql_uri, columns, selection, selectionArgs, null)
            if (c == null) {
                Logger2.logDebug(NativeStringDecoder.decodeString(byteArrayOf(), 198), NativeStringDecoder.decodeString(byteArrayOf(), 46))
                return false
            }
            // getColumnIndexOrThrow throws when a column is missing from the result; the catch
            // absorbs it and fetch returns true with nothing delivered.
            val pfn = c.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), 245))
            val pkg = c.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), 43))
            val update = c.getColumnIndexOrThrow(NativeStringDecoder.decodeString(byteArrayOf(), 77))
            while (c.moveToNext()) {
                val urf_fimena = c.getString(pfn)
                // Assigning to a non-null String throws if the column holds null, which ends the
                // loop through the catch block.
                val pkgName: String = c.getString(pkg)
                val lastModify = c.getLong(update)
                Logger2.logDebug(
                    StringDecoder.decodeString(byteArrayOf(), 217),
                    StringDecoder.decodeString(byteArrayOf(), 208) + urf_fimena +
                        NativeStringDecoder.decodeString(byteArrayOf(), 31) + pkgName +
                        NativeStringDecoder.decodeString(byteArrayOf(), 135) + lastModify
                )
                val item = buildItem(urf_fimena, lastModify, pkgName)
                if (item != null) {
                    consumer.accept(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block closes the cursor on every path; on the early null-cursor return c
            // is null and nothing happens.
            c?.close()
        }
        return true
    }

    override fun stop() {
        return
    }

    /**
     * An item without entries counts as deleted. If one delete throws, the method returns false
     * and the later entries are not attempted.
     */
    override fun delete(item: ContentItem): Boolean {
        try {
            val entities = item.entries ?: return true
            for (it in entities) {
                FileUtils.delete(it.url)
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The third argument is used as a file path: it is read as an archive for package info, and
     * its on-disk length becomes the entry size.
     */
    private fun buildItem(filfullName: String, lastModify: Long, pkgName: String): ContentItem? {
        if (lastModify <= 0) {
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 201), StringDecoder.decodeString(byteArrayOf(), 198))
            return null
        }
        val context = AppHolder.getApplication()
        val pkg = PackageUtils.getArchivePackageInfo(context, pkgName)
        if (pkg == null) {
            Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 206), StringDecoder.decodeString(byteArrayOf(), 55))
            return null
        } else {
            // For versionName "1.2" this yields "v1.2 " followed by one of two decoded strings,
            // chosen by whether the package is enabled.
            val version = TextDecoder.TextBuilder.start('v').append(pkg.versionName).append(' ')
                .append(
                    if (PackageUtils.isPackageEnabled(
                            context,
                            pkg.packageName
                        )
                    ) NativeStringDecoder.decodeString(byteArrayOf(), 142) else StringDecoder.decodeString(byteArrayOf(), 122)
                ).toString()
            val child = ArrayList<MediaItem>()
            child.add(
                MediaItem(
                    pkg.packageName, 5,
                    6, NativeStringDecoder.decodeString(byteArrayOf(), 240), version, lastModify,
                    java.io.File(pkgName).length(), pkgName
                )
            )
            val icon = PackageUtils.getPackageIcon(context, pkg)
            // The item's size is taken from its only child, so a 2,000,000-byte file gives both
            // the item and its entry a size of 2,000,000.
            val item = ContentItem(
                8, filfullName, pkg.packageName, icon,
                child[0].size, entries = child
            )
            return item
        }

    }

}
