/*
 * Room data access interface for the app's local database; it declares no query methods.
 */
package app.data.local;

import androidx.room.Dao;

@Dao
public interface AdRecordDao {

}
