/*
 * Walks a Storage Access Framework document tree that the user granted earlier and reports, for
 * each package key, the files under the directories its CleanEntity paths point to. Control runs
 * deliver → scanRoot → scanMatchingDirectories → searchTree → scanMatched → scanDirectory. Every
 * file found is handed back through a PairConsumer callback, collected in deliver and sent out as
 * one ContentItem per key. The inherited running and stopped flags are the shared state: the walks
 * check running between entries and stop early once it is cleared. A directory with more than 20
 * subdirectories is not walked any further.
 */
package app.download.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.clean.util.function.ContentItem
import app.clean.util.function.MediaEntry
import app.clean.util.function.MediaItem
import app.clean.util.function.PairConsumer
import app.data.room.entity.CleanEntity
import app.file.io.PackageUtils
import app.storage.files.CacheFileUtils
import app.storage.util.DocumentTreeAccess
import app.ui.base2.AppHolder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class DocumentScanner : BaseDownloadManager() {
    /**
     * Recursively passes the length of every file under the tree to sizeConsumer, depth first, and
     * skips any directory that hasTooManyDirectories rejects.
     */
    private fun collectFileSizes(context: Context, uri: Uri, sizeConsumer: Consumer<Long>) {
        val fromTreeUri = DocumentFile.fromTreeUri(context, uri)
        if (fromTreeUri != null) {
            val listFiles = fromTreeUri.listFiles()
            if (!hasTooManyDirectories(listFiles)) {
                for (documentFile in listFiles) {
                    if (documentFile.isFile) {
                        sizeConsumer.accept(documentFile.length())
                    } else {
                        collectFileSizes(context, documentFile.uri, sizeConsumer)
                    }
                }
            }
        }
    }

    /**
     * Returns, in their original order, the entries whose url contains str as a substring; a null
     * url throws because of the non-null assertion.
     */
    private fun filterByName(list: List<MediaEntry>, str: String): List<MediaEntry> {
        val arrayList: MutableList<MediaEntry> = ArrayList<MediaEntry>()
        for (mediaEntry in list) {
            if (mediaEntry.url!!.contains(str)) {
                arrayList.add(mediaEntry)
            }
        }
        return arrayList
    }

    /**
     * Counts only the directories in one listing, ignoring files; 21 subdirectories gives true and
     * 20 gives false, so a listing needs at least 21 folders to be cut off.
     */
    private fun hasTooManyDirectories(documentFileArr: Array<DocumentFile>): Boolean {
        var i = 0
        for (documentFile in documentFileArr) {
            if (documentFile.isDirectory) {
                i++
            }
        }
        return i > 20
    }

    /**
     * Joins a decoded root prefix to str; a null str is appended as the text "null" by string
     * concatenation.
     */
    private fun prefixWithRoot(str: String?): String {
        return StringDecoder.decodeString(byteArrayOf(), 0) + str
    }

    private val basePath: String
        get() = StringDecoder.decodeString(byteArrayOf(), 124)

    /**
     * checkPath is not passed on; str becomes the packageName that scanDirectory attaches to each
     * item it reports.
     */
    private fun scanMatched(
        context: Context,
        checkPath: String,
        treeUri: Uri,
        str: String,
        cleanEntity: CleanEntity,
        pairConsumer: PairConsumer<String, MediaItem>
    ) {
        System.currentTimeMillis()
        val fromTreeUri = DocumentFile.fromTreeUri(context, treeUri)
        if (fromTreeUri != null) {
            scanDirectory(context, checkPath, treeUri, str, cleanEntity, pairConsumer)
        }
    }

    /**
     * Needs an exact match with basePath, a slash and the key, so deeper or sibling folders whose
     * names only share a prefix are rejected.
     */
    private fun isChildOfRoot(documentId: String, packageName: String): Boolean {
        return documentId == this.basePath + "/" + packageName
    }

    /**
     * Reports a whole directory as a single item whose size is the sum of every file length
     * beneath it, taking its type codes from the entity and defaulting them to 0 when null.
     */
    private fun computeAndDeliver(
        context: Context,
        documentId: String,
        documentUri: Uri,
        packageName: String,
        entity: CleanEntity,
        request: PairConsumer<String, MediaItem>
    ) {
        var length = 0L
        System.currentTimeMillis()
        // The lambda adds into the local length, so the sum is complete before request.accept
        // runs.
        sumFileLengths(context, documentUri) { length += it }
        request.accept(
            packageName, createRequest(
                entity.junkType ?: 0,
                entity.fileType ?: 0,
                packageName,
                entity.desc,
                StringDecoder.decodeString(byteArrayOf(), 147),
                CacheFileUtils.resolveName(entity) ?: "",
                length,
                documentUri
            )
        )
    }

    /**
     * Here packageName holds the tree Uri and entity holds the package key. Only top-level
     * directories whose document id matches the key go on to searchTree, and the loop stops as
     * soon as running is cleared.
     */
    private fun scanMatchingDirectories(
        context: Context,
        packageName: Uri,
        entity: String,
        dependencies: List<CleanEntity>,
        request: PairConsumer<String, MediaItem>
    ) {
        val fromTreeUri = DocumentFile.fromTreeUri(context, packageName)
        if (fromTreeUri != null) {
            val listFiles = fromTreeUri.listFiles()
            var i = 0
            while (i < listFiles.size) {
                val documentFile = listFiles[i]
                if (!running.get()) {
                    return
                }
                if (documentFile.isDirectory) {
                    val documentId = DocumentsContract.getDocumentId(documentFile.uri)
                    if (isChildOfRoot(documentId, entity)) {
                        searchTree(
                            context,
                            documentFile.uri,
                            entity,
                            dependencies,
                            request
                        )
                    }
                }
                i++
            }
        }
    }

    /**
     * ownerPkg is not read. In the recursive call it receives the child's document id, while
     * packageName stays the same for the whole walk.
     */
    private fun scanDirectory(
        context: Context,
        ownerPkg: String,
        documentTreeUri: Uri,
        packageName: String,
        entity: CleanEntity,
        request: PairConsumer<String, MediaItem>
    ) {
        // Checked once on each recursive call, so a stop request takes effect at the next
        // directory entered, not in the middle of one listing.
        if (!running.get()) {
            return
        }
        val fromTreeUri = DocumentFile.fromTreeUri(context, documentTreeUri)
        if (fromTreeUri != null) {
            val listFiles = fromTreeUri.listFiles()
            // An empty directory is itself reported, with both type codes set to 7 and the
            // directory's own name and length, instead of its entity's type codes.
            if (fromTreeUri.isDirectory && listFiles.size == 0) {
                request.accept(
                    packageName, createRequest(
                        7,
                        7,
                        packageName,
                        entity.desc,
                        fromTreeUri.name,
                        CacheFileUtils.resolveName(entity) ?: "",
                        fromTreeUri.length(),
                        documentTreeUri
                    )
                )
            }
            // Returning here also drops the files directly in this directory, not only its
            // subfolders, because the file loop below never runs.
            if (hasTooManyDirectories(listFiles)) {
                return
            }
            for (documentFile in listFiles) {
                val documentId = DocumentsContract.getDocumentId(documentFile.uri)
                if (documentFile.isFile) {
                    request.accept(
                        packageName, createRequest(
                            entity.junkType ?: 0,
                            entity.fileType ?: 0,
                            packageName,
                            entity.desc,
                            documentFile.name,
                            CacheFileUtils.resolveName(entity) ?: "",
                            documentFile.length(),
                            documentFile.uri
                        )
                    )
                } else {
                    // Every subdirectory is walked with the same entity, so files at any depth
                    // take that entity's type codes.
                    scanDirectory(context, documentId, documentFile.uri, packageName, entity, request)
                }
            }
        }
    }

    /**
     * Descends only into children whose document id lies on the path to some entity's target. For
     * a prefixed target path P/x/y, a child with id P/x is a substring of it and is searched
     * further, and a child with id P/x/y equals it and is scanned.
     */
    private fun searchTree(
        context: Context,
        treeUri: Uri,
        entry: String,
        entries: List<CleanEntity>,
        consumer: PairConsumer<String, MediaItem>
    ) {
        try {
            val fromTreeUri = DocumentFile.fromTreeUri(context, treeUri)
            if (fromTreeUri != null) {
                for (documentFile in fromTreeUri.listFiles()) {
                    if (!running.get()) {
                        return
                    }
                    val documentId = DocumentsContract.getDocumentId(documentFile.uri)
                    val findMatching = findMatching(documentId, entries)
                    // findMatching returns the first entity whose path contains the id. If two
                    // entities share an ancestor, only the first one decides whether this child is
                    // the target or a step towards it.
                    if (findMatching != null) {
                        if (documentId == prefixWithRoot(
                                CacheFileUtils.resolveName(findMatching)
                            )
                        ) {
                            scanMatched(
                                context,
                                documentId,
                                documentFile.uri,
                                entry,
                                findMatching,
                                consumer
                            )
                        } else {
                            searchTree(
                                context,
                                documentFile.uri,
                                entry,
                                entries,
                                consumer
                            )
                        }
                    }
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Prefixes each entity's resolved name with a decoded string and reports whether any result
     * contains str as a substring.
     */
    private fun matchesAny(str: String, list: List<CleanEntity>): Boolean {
        for (cleanEntity in list) {
            if ((NativeStringDecoder.decodeString(byteArrayOf(), 162) + CacheFileUtils.resolveName(cleanEntity)).contains(
                    str
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * This is a substring test in the opposite direction to matchesAny: the entity's prefixed path
     * must contain downloadPath, so ancestors of the target match as well as the target itself.
     */
    private fun findMatching(downloadPath: String, request: List<CleanEntity>): CleanEntity? {
        for (cleanEntity in request) {
            if (prefixWithRoot(CacheFileUtils.resolveName(cleanEntity)).contains(
                    downloadPath
                )
            ) {
                return cleanEntity
            }
        }
        return null
    }

    /**
     * Unlike collectFileSizes, this walk has no limit on subdirectories and no check of running,
     * so it visits every file under the tree.
     */
    private fun sumFileLengths(context: Context, documentTreeUri: Uri, sizeAdder: Consumer<Long>) {
        val fromTreeUri = DocumentFile.fromTreeUri(context, documentTreeUri)
        if (fromTreeUri != null) {
            val listFiles = fromTreeUri.listFiles()
            if (listFiles.size == 0) {
                return
            }
            for (documentFile in listFiles) {
                if (documentFile.isDirectory) {
                    DocumentsContract.getDocumentId(documentFile.uri)
                    sumFileLengths(context, documentFile.uri, sizeAdder)
                } else {
                    sizeAdder.accept(documentFile.length())
                }
            }
        }
    }

    /**
     * Does nothing until DocumentTreeAccess reports a stored tree Uri, so no items reach
     * pairConsumer before the user has granted a tree.
     */
    private fun scanRoot(
        context: Context,
        list: List<CleanEntity>,
        key: String,
        pairConsumer: PairConsumer<String, MediaItem>
    ) {
        if (!DocumentTreeAccess.hasStoredTreeUri(context)) {
            return
        }
        // A failure anywhere in the walk is swallowed here, so this key simply ends up with
        // whatever items were collected before the exception.
        try {
            val fromTreeUri = DocumentFile.fromTreeUri(context, DocumentTreeAccess.storedTreeUri)
            if (fromTreeUri != null && fromTreeUri.uri != null) {
                scanMatchingDirectories(context, fromTreeUri.uri, key, list, pairConsumer)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Emits one ContentItem per map key, in the map's iteration order, and returns early between
     * keys once running is cleared.
     */
    @RequiresApi(api = 24)
    override fun deliver(
        clean: Map<String, List<CleanEntity>>,
        request: Consumer<ContentItem>,
        junkType: Int
    ) {
        // A pending stop is consumed by this call: the flag is reset and nothing is scanned, so
        // the next call runs normally.
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        running.set(true)
        System.currentTimeMillis()
        for ((key, value) in clean) {
            if (!running.get()) {
                return
            }
            val list: MutableList<MediaItem> = ArrayList<MediaItem>()
            var total = 0L
            System.currentTimeMillis()
            // The callback runs synchronously inside scanRoot, so list and total are final by the
            // time the ContentItem is built.
            scanRoot(AppHolder.application, value, key) { _, item ->
                list.add(item)
                total += item.size
            }
            val icon: Drawable? = PackageUtils.getAppIcon(
                AppHolder.application,
                key
            )
            // keep only the first item found for each uri
            val arrayList = ArrayList<MediaItem>()
            arrayList.addAll(list.distinctBy { it.uri })
            // If value is empty, the app name falls back to an empty string; the icon is whatever
            // PackageUtils returns for the key and may be null.
            request.accept(
                ContentItem(
                    junkType,
                    value.firstOrNull()?.appName ?: "",
                    key,
                    icon,
                    total,
                    entries = arrayList
                )
            )
        }
    }
}
