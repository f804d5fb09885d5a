/*
 * Room generates WorkLogDao_Impl from these declarations. Both reads return WorkRecord rows
 * ordered by workId descending, and only getRecentLogs caps how many rows come back.
 */
package app.work.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** The log of background work runs, newest first. */
@Dao
interface WorkLogDao {
    @Insert
    fun insertLog(record: WorkRecord)

    @Query("SELECT * FROM WorkRecord ORDER BY workId DESC LIMIT :limit")
    fun getRecentLogs(limit: Int): List<WorkRecord>

    @Query("SELECT * FROM WorkRecord ORDER BY workId DESC")
    fun getLatestLog(): List<WorkRecord>
}
