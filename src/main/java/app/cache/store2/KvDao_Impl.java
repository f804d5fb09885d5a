/*
 * Stores KvEntity rows in the kvlite table through Room. The constructor builds three statement
 * adapters once, and they turn an entity into bound INSERT OR REPLACE, UPDATE and DELETE
 * statements. Each write method runs its adapter inside a transaction that commits only when the
 * adapter returns without throwing. The reads take a pooled query, run it on a cursor and release
 * both in a finally block. Insert and update share bindAll, so both statements fill the six
 * columns in the same order, and upsert wraps the inherited KvDao logic in one transaction so
 * whatever it reads and writes commits or rolls back as one.
 */
package app.cache.store2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/** What Room's processor would make of {@link KvDao} (the kvlite table of {@link KvEntity}). */
public final class KvDao_Impl extends KvDao {
    /**
     * The database that every statement and transaction of this DAO runs on; the three adapters
     * are built with it too.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<KvEntity> __insertionAdapterOfKvEntity;
    private final EntityDeletionOrUpdateAdapter<KvEntity> __updateAdapterOfKvEntity;
    private final EntityDeletionOrUpdateAdapter<KvEntity> __deletionAdapterOfKvEntity;

    public KvDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKvEntity = new EntityInsertionAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing one on a unique column
                // replaces it instead of failing the insert. bindAll fills the six placeholders in
                // column order.
                return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KvEntity value) {
                bindAll(stmt, value);
            }
        };
        this.__updateAdapterOfKvEntity = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                // The key is both set (placeholder 1) and matched (placeholder 7) with the same
                // value, so an update changes only the other columns of the row with that key. OR
                // ABORT makes a constraint failure throw.
                return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KvEntity value) {
                bindAll(stmt, value);
                // Placeholder 7 is the WHERE key; bindAll has already filled placeholders 1 to 6.
                stmt.bindString(7, value.getKey());
            }
        };
        this.__deletionAdapterOfKvEntity = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `kvlite` WHERE `keys` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KvEntity value) {
                stmt.bindString(1, value.getKey());
            }
        };
    }

    /**
     * Fills placeholders 1 to 6 in the column order of the INSERT and UPDATE texts: the key, the
     * text (bound as SQL NULL when absent), the two integers, then the created and updated times.
     */
    private static void bindAll(SupportSQLiteStatement stmt, KvEntity value) {
        stmt.bindString(1, value.getKey());
        if (value.getText() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getValue1());
        stmt.bindLong(4, value.getValue2());
        stmt.bindLong(5, value.getCreatedAt());
        stmt.bindLong(6, value.getUpdatedAt());
    }

    @Override
    public void insert(KvEntity entity) {
        // Room rejects blocking calls made inside a suspending (coroutine) transaction, so each
        // database method here checks this first.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfKvEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            // When setTransactionSuccessful has not run, ending the transaction rolls the insert
            // back, so an exception leaves the table as it was.
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<KvEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in within one transaction: if any insert throws, none of the list is
            // kept.
            __insertionAdapterOfKvEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KvEntity findByKey(String key) {
        // LIMIT 1 stops at the first match. The query object comes from Room's pool and must be
        // released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kvlite WHERE keys = ? LIMIT 1", 1);
        _statement.bindString(1, key);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A key with no row gives null rather than an exception.
            if (!_cursor.moveToFirst()) return null;
            // Columns are looked up by name, so a table that lacks one of them throws
            // IllegalArgumentException instead of reading the wrong column.
            final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
            final int _text = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
            final int _int1 = CursorUtil.getColumnIndexOrThrow(_cursor, "int1");
            final int _int2 = CursorUtil.getColumnIndexOrThrow(_cursor, "int2");
            final int _created = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _updated = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
            return new KvEntity(
                    _cursor.getString(_key),
                    _cursor.isNull(_text) ? null : _cursor.getString(_text),
                    _cursor.getInt(_int1),
                    _cursor.getLong(_int2),
                    _cursor.getLong(_created),
                    _cursor.getLong(_updated));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(KvEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, and this method drops it. A key with no
            // row changes nothing and raises no error.
            __updateAdapterOfKvEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(List<KvEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The total is the sum of rows changed over the whole list; it is returned only after
            // the commit is marked.
            int _total = __updateAdapterOfKvEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(KvEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count is 1 when a row with the entity's key was removed and 0 when none existed.
            // Only the key is bound, so the other fields play no part.
            int _total = __deletionAdapterOfKvEntity.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM kvlite", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) yields one row; the 0 branch covers only a cursor with no first row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public KvEntity upsert(KvEntity entity) {
        __db.beginTransaction();
        try {
            // The inherited upsert runs while this transaction is open, so if it throws after
            // writing, its changes are rolled back.
            KvEntity _result = super.upsert(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
