/*
 * Reads CleanEntity rows from the CleanDB table with Room's pooled queries. Each finder adds a
 * WHERE clause to the same SELECT *, binds its arguments in placeholder order and hands the
 * statement to queryList. queryList maps every row to an entity and releases the cursor and the
 * statement. The list finders build their IN or NOT IN clause at run time with placeholders, so
 * the argument count given to acquire must match the number of question marks. bindStrings then
 * fills those marks after any fixed arguments, and findById reuses the list path and keeps only
 * its first row.
 */
package app.clean.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.room.entity.CleanEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Room implementation of [JunkDao]: each query of the interface, run against the CleanDB table. */
public final class ItemDao_Impl implements JunkDao {
    /**
     * The shared start of every query; each finder appends its own WHERE clause.
     */
    private static final String SELECT_ALL = "SELECT * FROM CleanDB";

    private final RoomDatabase __db;

    public ItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<CleanEntity> findByPackageName(String packageName) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL + " WHERE pkg_name = ?", 1);
        // bindString turns a null name into SQL NULL. Since pkg_name = NULL is never true in SQL,
        // a null name yields an empty list rather than the rows that have no package.
        bindString(statement, 1, packageName);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> findByFileType(int type) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL + " WHERE file_type = ?", 1);
        statement.bindLong(1, type);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> findByAppName(String appName) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL + " WHERE app_name = ?", 1);
        bindString(statement, 1, appName);
        return queryList(statement);
    }

    @Override
    public CleanEntity findById(long id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL + " WHERE _id = ?", 1);
        statement.bindLong(1, id);
        List<CleanEntity> rows = queryList(statement);
        // No match gives null; if several rows share the id, only the first row the cursor returns
        // is kept.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<CleanEntity> findByCategory(int cate) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL + " WHERE junk_type = ?", 1);
        statement.bindLong(1, cate);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> getAll() {
        return queryList(RoomSQLiteQuery.acquire(SELECT_ALL, 0));
    }

    @Override
    public List<CleanEntity> findByCategoryAndPackages(List<String> names, int cate) {
        // A null list counts as zero names, and bindStrings then binds nothing.
        int count = names == null ? 0 : names.size();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                SELECT_ALL + " WHERE junk_type = ? AND pkg_name IN (" + placeholders(count) + ")", 1 + count);
        statement.bindLong(1, cate);
        // Names start at index 2 because index 1 holds the category.
        bindStrings(statement, 2, names);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> findExcludingPackages(List<String> names) {
        int count = names == null ? 0 : names.size();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                SELECT_ALL + " WHERE pkg_name NOT IN (" + placeholders(count) + ")", count);
        // No fixed argument comes before the list here, so names start at index 1.
        bindStrings(statement, 1, names);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> findByCategoryExcludingPackages(List<String> names, int cate) {
        int count = names == null ? 0 : names.size();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                SELECT_ALL + " WHERE junk_type = ? AND pkg_name NOT IN (" + placeholders(count) + ")", 1 + count);
        statement.bindLong(1, cate);
        bindStrings(statement, 2, names);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> findByCategoryAndFileType(int cate, int type) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(SELECT_ALL + " WHERE junk_type = ? AND file_type = ?", 2);
        statement.bindLong(1, cate);
        statement.bindLong(2, type);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> findByPackageNames(List<String> names) {
        int count = names == null ? 0 : names.size();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                SELECT_ALL + " WHERE pkg_name IN (" + placeholders(count) + ")", count);
        bindStrings(statement, 1, names);
        return queryList(statement);
    }

    @Override
    public List<CleanEntity> findByAppNames(List<String> names) {
        int count = names == null ? 0 : names.size();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                SELECT_ALL + " WHERE app_name IN (" + placeholders(count) + ")", count);
        bindStrings(statement, 1, names);
        return queryList(statement);
    }

    /**
     * No type converters are needed, since every column is read as a long, an int or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds the comma-separated question marks for an IN list: 3 gives "?,?,?" and 0 gives an
     * empty string.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) builder.append(',');
            builder.append('?');
        }
        return builder.toString();
    }

    /**
     * Sends a null value to bindNull, so it reaches SQL as NULL instead of being passed to
     * bindString.
     */
    private static void bindString(RoomSQLiteQuery statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindStrings(RoomSQLiteQuery statement, int firstIndex, List<String> values) {
        // A null list binds nothing, which matches the zero count the callers used when building
        // the placeholders.
        if (values == null) return;
        int index = firstIndex;
        for (String value : values) {
            // index++ gives each value the next placeholder, in list order.
            bindString(statement, index++, value);
        }
    }

    private List<CleanEntity> queryList(RoomSQLiteQuery statement) {
        // Room rejects blocking reads made inside a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "pkg_name");
            int appName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int junkType = CursorUtil.getColumnIndexOrThrow(cursor, "junk_type");
            int fileType = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
            int desc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int filePath = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            int rootPath = CursorUtil.getColumnIndexOrThrow(cursor, "root_path");
            int strategy = CursorUtil.getColumnIndexOrThrow(cursor, "strategy");
            int update = CursorUtil.getColumnIndexOrThrow(cursor, "update");
            // getCount sizes the list for the row count up front.
            List<CleanEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each column is checked for NULL first and passed on as null, since reading a
                // NULL with getLong or getInt would give 0 instead.
                result.add(new CleanEntity(
                        cursor.isNull(id) ? null : cursor.getLong(id),
                        cursor.isNull(packageName) ? null : cursor.getString(packageName),
                        cursor.isNull(appName) ? null : cursor.getString(appName),
                        cursor.isNull(junkType) ? null : cursor.getInt(junkType),
                        cursor.isNull(fileType) ? null : cursor.getInt(fileType),
                        cursor.isNull(desc) ? null : cursor.getString(desc),
                        cursor.isNull(filePath) ? null : cursor.getString(filePath),
                        cursor.isNull(rootPath) ? null : cursor.getString(rootPath),
                        cursor.isNull(strategy) ? null : cursor.getInt(strategy),
                        cursor.isNull(update) ? null : cursor.getString(update)));
            }
            return result;
        } finally {
            // The cursor and the pooled statement are released even when mapping throws, so the
            // statement can go back to the pool.
            cursor.close();
            statement.release();
        }
    }
}
