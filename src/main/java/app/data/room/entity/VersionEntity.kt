/*
 * Defines the Room row for versionDB, which holds a version code, a version name and an update
 * text, with a key generated on insert.
 */
package app.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.text.codec.strings.StringDecoder

@Entity(tableName = "versionDB")
data class VersionEntity(
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    val rowId: Long? = null,
    @ColumnInfo(name = "version_code")
    val versionCode: Int? = 0,
    @ColumnInfo(name = "version_name")
    val versionName: String? = "",
    @ColumnInfo(name = "update")
    val update: String? = ""
) {
    /**
     * Puts a decoded label before each field in declaration order and closes with ")". A null
     * rowId prints as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 194) + rowId +
                StringDecoder.decode(byteArrayOf(), 212) + versionCode +
                StringDecoder.decode(byteArrayOf(), 111) + versionName +
                StringDecoder.decode(byteArrayOf(), 129) + update + ")"
    }
}
