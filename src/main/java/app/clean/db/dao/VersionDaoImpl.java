/*
 * Room accessor that runs a one-parameter query, reads the first result row into a VersionEntity,
 * and then releases the cursor and the statement. The SQL text and column names are produced by
 * StringDecoder and NativeStringDecoder at call time.
 */
package app.clean.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.room.entity.VersionEntity;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;

import java.util.Collections;
import java.util.List;

public final class VersionDaoImpl implements VersionDao {
    private final RoomDatabase __db;

    public VersionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override // app.clean.db.dao.VersionDao
    public VersionEntity findVersionByName(String version_name) {
        NativeStringDecoder.decodeString(new byte[0], 204);
        // acquire takes a statement with one bind slot from Room's shared pool, which is why the
        // finally block must release it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[0], 27), 1);
        // Argument 1 is bound in both branches, with SQL NULL used when the name is null.
        if (version_name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, version_name);
        }
        // Room rejects this blocking query while a suspending transaction is active.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each index lookup throws IllegalArgumentException if the cursor lacks the column, so
            // a schema mismatch fails before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(query, NativeStringDecoder.decodeString(new byte[0], 243));
            int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(query, NativeStringDecoder.decodeString(new byte[0], 243));
            int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(query, NativeStringDecoder.decodeString(new byte[0], 61));
            int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(query, NativeStringDecoder.decodeString(new byte[0], 38));
            VersionEntity _result = null;
            // Only the first row is read, and an empty result returns null. Boxed types let each
            // SQL NULL column become a null field.
            if (query.moveToFirst()) {
                Long id = query.isNull(_cursorIndexOfId) ? null : Long.valueOf(query.getLong(_cursorIndexOfId));
                Integer versionCode = query.isNull(_cursorIndexOfVersionCode) ? null : Integer.valueOf(query.getInt(_cursorIndexOfVersionCode));
                String versionName = query.isNull(_cursorIndexOfVersionName) ? null : query.getString(_cursorIndexOfVersionName);
                _result = new VersionEntity(id, versionCode, versionName, query.isNull(_cursorIndexOfUpdate) ? null : query.getString(_cursorIndexOfUpdate));
            }
            return _result;
        } finally {
            query.close();
            _statement.release();
        }
    }

    /**
     * This accessor needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
