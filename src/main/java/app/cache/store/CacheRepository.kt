/*
 * Reads junk-cleaning entities from the shared database through a lazily fetched dao and returns
 * them with their file and root paths decrypted. Every public query hands its dao result to
 * sanitizeEntries, which decodes the Base64 ciphertext, strips a decoded substring and writes the
 * plain path back onto the same entity objects.
 */
package app.cache.store

import app.clean.db.dao.JunkDao
import app.data.room.entity.CleanEntity
import app.config.AesCipher
import app.common.text.codec.strings.StringDecoder
import com.calvetec.db.JunkDatabase
import com.y.nativecodec.NativeStringDecoder

class CacheRepository {

    /**
     * Resolved on the first query, so constructing the repository does not touch the database.
     */
    private val dao: JunkDao by lazy {
        JunkDatabase.getInstance().junkDbDao()
    }

    // Decrypts the stored paths of each entity in place
    private fun sanitizeEntries(items: List<CleanEntity>?): List<CleanEntity>? {
        // A null dao result passes through as null, and an empty list comes back unchanged.
        if (items != null) {
            for (entity in items) {
                val encryptedFile = entity.filePath
                val encryptedRoot = entity.rootPath
                // Null or empty paths are left as stored rather than decrypted.
                if (!encryptedFile.isNullOrEmpty()) {
                    val decrypted = AesCipher.decryptBase64(encryptedFile)
                    // The decoded substring is removed wherever it occurs in the path, not only at
                    // its ends.
                    val cleaned = decrypted.replace(
                        StringDecoder.decodeString(
                            byteArrayOf(), 250
                        ), ""
                    )
                    entity.filePath = cleaned
                }
                // The root path is cleaned with a different decoder and argument than the file
                // path, so the two steps may strip different text.
                if (!encryptedRoot.isNullOrEmpty()) {
                    val decrypted = AesCipher.decryptBase64(encryptedRoot)
                    val cleaned = decrypted.replace(
                        NativeStringDecoder.decodeString(
                            byteArrayOf(), 149
                        ), ""
                    )
                    entity.rootPath = cleaned
                }
            }
        }
        // Returns the same list instance the dao produced, with its entities now mutated.
        return items
    }

    fun loadAll(): List<CleanEntity>? {
        return sanitizeEntries(dao.all)
    }

    fun findByKeys(packages: List<String>): List<CleanEntity>? {
        return sanitizeEntries(dao.findByPackageNames(packages))
    }

    fun findByIds(ids: List<String>): List<CleanEntity>? {
        // The ids are passed unchanged to the dao's findExcludingPackages query.
        return sanitizeEntries(dao.findExcludingPackages(ids))
    }

    fun findByKeysAndType(packages: List<String>, status: Int): List<CleanEntity>? {
        return sanitizeEntries(dao.findByCategoryAndPackages(packages, status))
    }

    fun findByKeysAndStatus(packages: List<String>, status: Int): List<CleanEntity>? {
        return sanitizeEntries(dao.findByCategoryExcludingPackages(packages, status))
    }
}
