/*
 * Declares the Room operations on the scenesbatterydata table: read every row or only older rows,
 * insert or delete given rows, and empty the table.
 */
package app.data.battery;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SceneBatteryDao {
   @Query("SELECT * FROM scenesbatterydata")
   List<SceneBatteryData> getAll();

   @Insert
   void insertAll(SceneBatteryData... data);

   @Delete
   void delete(SceneBatteryData... data);

   @Query("DELETE FROM scenesbatterydata")
   void deleteAll();

   /**
    * Strictly less than: with maxTime 1000, a row at time 999 is returned and one at 1000 is not.
    */
   @Query("SELECT * FROM scenesbatterydata WHERE time < :maxTime")
   List<SceneBatteryData> getOlderThan(long maxTime);
}
