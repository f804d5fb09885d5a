package app.work.db

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.json.annotations.JsonKey
import app.text.codec.StringCodec
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
@Entity
class WorkRecord {
    @JsonKey("wid")
    @PrimaryKey(autoGenerate = true)
    var workId: Int = 0

    @ColumnInfo(name = "name")
    @JsonKey("name")
    var name: String = ""

    @ColumnInfo(name = "time")
    @JsonKey("time")
    var time: String = SimpleDateFormat(StringCodec.decode(byteArrayOf(), 117)).format(Date())
}
