/*
 * Room queries over the CleanDB table that filter rows by package, app name, file type, junk
 * category or id, either alone or combined.
 */
package app.clean.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.data.room.entity.CleanEntity;

import java.util.List;

@Dao
public interface JunkDao {
    @Query("SELECT * FROM CleanDB WHERE pkg_name = :packageName")
    List<CleanEntity> findByPackageName(String packageName);

    @Query("SELECT * FROM CleanDB WHERE file_type = :type")
    List<CleanEntity> findByFileType(int type);

    @Query("SELECT * FROM CleanDB WHERE app_name = :appName")
    List<CleanEntity> findByAppName(String appName);

    /**
     * Returns a single entity, and Room gives null when no row has this id.
     */
    @Query("SELECT * FROM CleanDB WHERE _id = :id")
    CleanEntity findById(long id);

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate")
    List<CleanEntity> findByCategory(int cate);

    @Query("SELECT * FROM CleanDB")
    List<CleanEntity> getAll();

    /**
     * The parameter order differs from the SQL: the package list comes first and the category
     * second.
     */
    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name IN (:names)")
    List<CleanEntity> findByCategoryAndPackages(List<String> names, int cate);

    /**
     * When names is non-empty, rows whose pkg_name is NULL are not returned, because NOT IN yields
     * NULL for them.
     */
    @Query("SELECT * FROM CleanDB WHERE pkg_name NOT IN (:names) ")
    List<CleanEntity> findExcludingPackages(List<String> names);

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND pkg_name NOT IN (:names)")
    List<CleanEntity> findByCategoryExcludingPackages(List<String> names, int cate);

    @Query("SELECT * FROM CleanDB WHERE junk_type = :cate AND file_type = :type")
    List<CleanEntity> findByCategoryAndFileType(int cate, int type);

    /**
     * An IN list matches rows whose pkg_name equals any listed value, so duplicates in names add
     * no extra rows.
     */
    @Query("SELECT * FROM CleanDB WHERE pkg_name IN (:names)")
    List<CleanEntity> findByPackageNames(List<String> names);

    @Query("SELECT * FROM CleanDB WHERE app_name IN (:names)")
    List<CleanEntity> findByAppNames(List<String> names);
}
