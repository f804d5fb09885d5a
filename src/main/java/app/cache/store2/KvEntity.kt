/*
 * Maps one row of the Room table kvlite, keyed by a string, with a nullable text, an Int, a Long
 * and two Long timestamps. The helper members read the Int column either as a counter or as a 0/1
 * flag.
 */
package app.cache.store2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * The SQL column names (keys, text1, int1, int2, created_at, update_at) differ from the Kotlin
 * property names, so any query must use the column names.
 */
@Entity(tableName = "kvlite")
data class KvEntity(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var value1: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var value2: Long = 0L,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long  = 0L,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0L
)
{
    val textValue: String? get() = text
    /** The int column as a counter (CacheStore.putInt writes it). */
    val count: Int get() = value1
    /**
     * Any nonzero value counts as set, so a counter of 3 also reads as true here and in
     * getValue1Flag.
     */
    fun hasValue1(): Boolean = value1 != 0
    fun getValue1Flag():Boolean = value1 !=0
    /**
     * Writes only 1 or 0, so a counter value stored earlier is overwritten.
     */
    fun setValue1Flag(b: Boolean) { value1 = if (b) 1 else 0 }

    /**
     * Interleaves decoded label fragments with each field's value in declaration order and closes
     * with a parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 145) + key + NativeStringDecoder.decodeString(byteArrayOf(), 82) + text + NativeStringDecoder.decodeString(byteArrayOf(), 23) + value1 + StringDecoder.decode(byteArrayOf(), 134) + value2 + NativeStringDecoder.decodeString(byteArrayOf(), 12) + createdAt + NativeStringDecoder.decodeString(byteArrayOf(), 251) + updatedAt + ")"
    }
}
