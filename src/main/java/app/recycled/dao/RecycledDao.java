/*
 * Declares the Room queries for the recycle-bin table: one insert that replaces a row on id
 * conflict, two deletes, and three reads, two of which return LiveData that follows changes to the
 * table.
 */
package app.recycled.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.recycle.model.RecycledItem;

@Dao
public interface RecycledDao {

    /**
     * 插入回收站记录（重复ID覆盖）
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RecycledItem item);

    /**
     * 查询所有回收站记录（实时监听）
     */
    @Query("SELECT * FROM recycled_table")
    LiveData<List<RecycledItem>> observeAll();

    /**
     * Blocking one-shot read of every row, unlike observeAll, which keeps delivering updated
     * lists.
     */
    @Query("SELECT * FROM recycled_table")
    List<RecycledItem> getAll();

    /**
     * 清空回收站（协程挂起函数）
     */
    @Query("DELETE FROM recycled_table")
    Object deleteAll(Continuation<? super Unit> completion);

    /**
     * 根据ID删除回收记录
     */
    @Query("DELETE FROM recycled_table where _id = :id")
    void deleteById(long id);

    /**
     * 按 MIME 类型筛选回收站文件
     */
    @Query("SELECT * FROM recycled_table where mimeType = :mimeType")
    LiveData<List<RecycledItem>> observeByMimeType(String mimeType);
}
