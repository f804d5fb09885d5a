/*
 * Room lookup of one versionDB row by version name, giving null when no row matches.
 */
package app.clean.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.data.room.entity.VersionEntity;

@Dao
public interface VersionDao {
    @Query("SELECT * FROM versionDB WHERE version_name = :name")
    VersionEntity findVersionByName(String name);
}
