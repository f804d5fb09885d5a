/*
 * Room row for recycled_table that is also Parcelable, so the same object can be stored and passed
 * between Android components. Equality and hashing use fileId alone, whatever the other columns
 * hold. The two mime helpers check mimeType against the decoded companion constants KIND_IMAGE and
 * KIND_VIDEO. The Parcel constructor and writeToParcel must keep the same field order and the same
 * read and write calls.
 */
package app.recycle.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

@Entity(tableName = "recycled_table")
data class RecycledItem(@PrimaryKey @ColumnInfo(name = "_id") val fileId: Long, @ColumnInfo(
    name = "originalPath"
) val originalPath: String?, @ColumnInfo(
    name = "size"
) val size: Long?, @ColumnInfo(
    name = "mimeType"
) val mimeType: String?, @ColumnInfo(
    name = "recycledTime"
) val recycledTime: Long?) : Parcelable {

    /**
     * Reads follow writeToParcel's order. readValue restores a null Long written by writeValue,
     * and as? turns any non-Long value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * Returns true only when mimeType is non-null and starts with KIND_IMAGE. A null mimeType
     * yields null, and == true turns that into false.
     */
    fun hasSecondaryMimePrefix(): Boolean {
        return mimeType?.startsWith(
            KIND_IMAGE
        ) == true
    }

    /**
     * Same null-safe test as above, against KIND_VIDEO.
     */
    fun hasPrimaryMimePrefix(): Boolean {
        return mimeType?.startsWith(
            KIND_VIDEO
        ) == true
    }

    // Items are identified by their database id only.
    override fun equals(other: Any?): Boolean {
        // This replaces data-class equality. Two items with fileId 5 but different paths are
        // equal, so a set keeps only one of them.
        return other is RecycledItem && other.fileId == this.fileId
    }

    override fun hashCode(): Int {
        // Hashes fileId only, which keeps it consistent with equals.
        return fileId.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(fileId)
        dest.writeString(originalPath)
        // writeValue stores a type tag with the value, so a null size or recycledTime survives the
        // round trip.
        dest.writeValue(size)
        dest.writeString(mimeType)
        dest.writeValue(recycledTime)
    }

    /**
     * Joins each field with a decoded separator string. Null fields print as "null".
     */
    override fun toString(): String {
        return NativeStringDecoder.decodeString(
            byteArrayOf(), 89
        ) + fileId + StringDecoder.decodeString(
            byteArrayOf(), 139
        ) + originalPath + NativeStringDecoder.decodeString(
            byteArrayOf(), 181
        ) + size + NativeStringDecoder.decodeString(
            byteArrayOf(), 55
        ) + mimeType + NativeStringDecoder.decodeString(
            byteArrayOf(), 37
        ) + recycledTime + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecycledItem> {
        /** The kinds [app.cache.task.CacheEntryTask] writes to [mimeType]: an image and a video. */
        @JvmField
        val KIND_IMAGE: String = NativeStringDecoder.decodeString(byteArrayOf(), 201)

        @JvmField
        val KIND_VIDEO: String = NativeStringDecoder.decodeString(byteArrayOf(), 34)

        /**
         * Delegates to the Parcel constructor, which reads fields in write order.
         */
        override fun createFromParcel(parcel: Parcel): RecycledItem {
            return RecycledItem(parcel)
        }

        override fun newArray(size: Int): Array<RecycledItem?> {
            return arrayOfNulls(size)
        }

    }

}
