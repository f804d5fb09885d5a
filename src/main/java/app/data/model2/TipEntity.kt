package app.data.model2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 小贴士
 * 表名  tab_know
 * 字段  tipId 主键
 *
 * title 标题
 * content 内容
 * type 小贴士类型
 *
 * expanded 列表中是否展开全文，不入库
 *           */
@Entity(tableName = "tab_know")
data class TipEntity(
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "type") val type: Int
) {
    /**
     * Leaving it at 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var tipId: Long = 0

    /**
     * Kept only in memory. It resets to false whenever tips are reloaded from the database.
     */
    @Ignore
    var expanded = false
}
