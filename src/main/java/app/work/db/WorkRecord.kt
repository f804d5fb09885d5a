/*
 * Room entity and Gson model for one log row with a generated key, a name and a creation time
 * string.
 */
package app.work.db

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import ads.util.text.codec.strings.StringCodec
import java.text.SimpleDateFormat
import java.util.Date
import com.y.b.PlatformValues

@SuppressLint("SimpleDateFormat")
@Entity
class WorkRecord {
    @SerializedName("wid")
    @PrimaryKey(autoGenerate = true)
    var workId: Int = 0

    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name: String = ""

    @ColumnInfo(name = "time")
    @SerializedName("time")
    var time: String = SimpleDateFormat(PlatformValues.datePattern(StringCodec.decode(byteArrayOf(), 117))).format(Date())
}
