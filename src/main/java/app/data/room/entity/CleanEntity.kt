/*
 * Defines the Room row for the CleanDB table. The primary constructor maps each property to a
 * column. A second, ignored constructor builds the same row from differently named arguments.
 * toString renders every field in declaration order.
 */
package app.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * Room creates these indexes along with the table. Because junk_type leads the composite
 * (junk_type, file_type) index, that index also serves queries that filter on junk_type alone.
 */
@Entity(tableName = "CleanDB", indices = [Index(value = ["junk_type", "file_type"]), Index(
    value = ["strategy"]
), Index(value = ["file_path"]), Index(
    value = ["file_path", "root_path"]
), Index(
    value = ["pkg_name"]
)])
data class CleanEntity(
    @ColumnInfo(name = "_id")
    @PrimaryKey(true)
    val rowId: Long? = null,

    @ColumnInfo(name = "pkg_name")
    val packageName: String?,

    @ColumnInfo(name = "app_name")
    val appName: String?,

    @ColumnInfo(name = "junk_type")
    val junkType: Int?,//垃圾分类

    @ColumnInfo(name = "file_type")
    val fileType: Int?,//文件分类

    @ColumnInfo(name = "desc")
    val desc: String?,

    @ColumnInfo(name = "file_path")
    var filePath: String?,

    @ColumnInfo(name = "root_path")
    var rootPath: String? = NativeStringDecoder.decode(byteArrayOf(), 46),

    @ColumnInfo(name = "strategy")
    val strategy: Int?,//放行策略

    @ColumnInfo(name = "update")
    val update: String? = "",
) {
    /** The fields under the names the scanners' placeholder rows give them. */
    @Ignore
    constructor(
        id: Long?, packageName: String?, appName: String?, itemCount: Int?, displayMode: Int?,
        cacheFilePath: String?, dataFilePart: String?, fileSize: String?, type: Int?
    ) : this(
        rowId = id, packageName = packageName, appName = appName, junkType = itemCount, fileType = displayMode,
        desc = cacheFilePath, filePath = dataFilePart, rootPath = fileSize, strategy = type
    )

    /**
     * Replaces the data-class toString with the same field order, putting a decoded label before
     * each value.
     */
    override fun toString(): String {
        // String concatenation prints a null field as "null", so an unsaved row starts with the
        // first label followed by "null".
        return StringDecoder.decode(byteArrayOf(), 245) + rowId +
                NativeStringDecoder.decode(byteArrayOf(), 85) + packageName +
                NativeStringDecoder.decode(byteArrayOf(), 187) + appName +
                StringDecoder.decode(byteArrayOf(), 198) + junkType +
                NativeStringDecoder.decode(byteArrayOf(), 47) + fileType +
                StringDecoder.decode(byteArrayOf(), 250) + desc +
                StringDecoder.decode(byteArrayOf(), 13) + filePath +
                StringDecoder.decode(byteArrayOf(), 111) + rootPath +
                StringDecoder.decode(byteArrayOf(), 81) + strategy +
                StringDecoder.decode(byteArrayOf(), 250) + update + ")"
    }
}
