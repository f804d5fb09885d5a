/*
 * Room entity for one battery reading: a long time and an int level stored in columns of the same
 * names, keyed by a nullable Integer autoId that the database generates.
 */
package app.data.battery;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class SceneBatteryData {
  @ColumnInfo(name = "time")
  private long time;

  @ColumnInfo(name = "level")
  private int level;

  /**
   * Stays null on objects built by the caller, since insertAll binds it as NULL and does not copy
   * the generated key back; only rows read through the DAO carry a value.
   */
  @PrimaryKey(
      autoGenerate = true
  )
  private Integer autoId;

  public final int getLevel() {
    return this.level;
  }

  public final void setTime(long time) {
    this.time = time;
  }

  public final void setAutoId(Integer autoId) {
    this.autoId = autoId;
  }

  public final void setLevel(int level) {
    this.level = level;
  }

  public final Integer getAutoId() {
    return this.autoId;
  }

  public final long getTime() {
    return this.time;
  }
}
