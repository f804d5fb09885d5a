/*
 * Room DAO for the `kvlite` table, with an upsert that keeps a row's original creation time.
 */
package app.cache.store2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    /**
     * `REPLACE` overwrites a conflicting row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: KvEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<KvEntity>)

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvEntity?

    @Update
    abstract fun update(entity: KvEntity)

    @Update
    abstract fun updateAll(list: List<KvEntity>): Int

    @Delete
    abstract fun delete(entity: KvEntity): Int

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    /**
     * Zero timestamps become the current time. If a row with the key exists, its `createdAt` is
     * copied onto the entity before updating. For example, an existing row with `createdAt` 1000
     * keeps 1000. A nonzero `updatedAt` passed in is kept as given.
     */
    @Transaction
    open fun upsert(entity: KvEntity): KvEntity {
        val now = System.currentTimeMillis()
        if (entity.createdAt == 0L) entity.createdAt = now
        if (entity.updatedAt == 0L) entity.updatedAt = now
        val existing = findByKey(entity.key)
        if (existing != null) {
            entity.createdAt = existing.createdAt
            update(entity)
        } else {
            insert(entity)
        }
        return entity
    }

    /**
     * Runs every upsert in one outer transaction and returns the same entities with their
     * timestamps filled in.
     */
    @Transaction
    open fun upsertAll(list: List<KvEntity>): List<KvEntity> {
        list.forEach { upsert(it) }
        return list
    }
}
