/*
 * Carries one synced item: its timestamps, text fields, size, location strings and checksum. It
 * implements Parcelable so Android can pass it between components. writeToParcel writes the ten
 * fields in a fixed order. The Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order, so adding or moving a field means changing both places together.
 * Two prefix checks test the prefix against decoded strings.
 */
package app.sync.model

import android.os.Parcel
import android.os.Parcelable
import com.y.nativecodec.StringDecryptor

/**
 * 同步数据记录
 */
data class SyncRecord(
    val createdAt: Long? = 0L,
    val title: String? = "",
    val summary: String? = "",
    val updatedAt: Long? = 0L,
    val prefix: String? = "",
    val size: Long = 0L,
    val path: String? = "",
    val uri: String? = "",
    val thumbnail: String? = "",
    val checksum: String? = null
): Parcelable {
    /**
     * The two timestamps are read with readValue and cast with as? Long, so a null written by
     * writeValue comes back as null. size uses readLong because it is non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /** The same value as [prefix]. */
    val prefixText: String?
        get() = prefix

    /** The same value as [createdAt]. */
    val createdTime: Long?
        get() = createdAt

    /**
     * 有前缀
     */
    fun hasPrefix(): Boolean {
        // A null prefix gives false instead of throwing.
        return prefix?.startsWith(StringDecryptor.decodeString(byteArrayOf(), 132)) ?: false
    }

    /**
     * 有特殊前缀
     */
    fun hasSpecialPrefix(): Boolean {
        return prefix?.startsWith(StringDecryptor.decodeString(byteArrayOf(), 226)) ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(createdAt)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeValue(updatedAt)
        parcel.writeString(prefix)
        parcel.writeLong(size)
        parcel.writeString(path)
        parcel.writeString(uri)
        parcel.writeString(thumbnail)
        parcel.writeString(checksum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncRecord> {
        override fun createFromParcel(parcel: Parcel): SyncRecord {
            return SyncRecord(parcel)
        }

        override fun newArray(size: Int): Array<SyncRecord?> {
            return arrayOfNulls(size)
        }
    }
}
