/*
 * Room DAO returning every tab_know row whose type column equals the given value.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.data.model2.TipEntity

/**
 * 按类型查询小贴士
 * */
@Dao
interface TipDao {

    @Query("SELECT * FROM tab_know WHERE type = :type")
    fun queryByType(type: Int): List<TipEntity>
}
