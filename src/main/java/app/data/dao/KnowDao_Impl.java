/*
 * Reads and writes rows of the tab_know table through Room. queryByType builds a one-argument
 * SQLite query, runs it on the owning RoomDatabase and turns each row into a TipEntity. It closes
 * the cursor and releases the pooled query afterwards. The constructor also prepares an insert
 * adapter, whose SQL and bindings fix how a TipEntity is written.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.data.model2.TipEntity;

public final class KnowDao_Impl implements TipDao {
    public final RoomDatabase database;

    public KnowDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new EntityInsertionAdapter<TipEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif turns a tipId of 0 into NULL, so an entity whose id was never set stores
                // NULL in that column. OR ABORT stops the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `tab_know` (`title`,`content`,`type`,`tipId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, TipEntity tipEntity) {
                // Statement indices 1 to 4 follow the column order of the INSERT. Null strings
                // must go through bindNull rather than bindString.
                if (tipEntity.getTitle() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, tipEntity.getTitle());
                }
                if (tipEntity.getContent() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, tipEntity.getContent());
                }
                // type and tipId are primitives read without a null check, so they are always
                // bound as numbers; a tipId of 0 still becomes NULL through nullif.
                supportSQLiteStatement.bindLong(3, tipEntity.getType());
                supportSQLiteStatement.bindLong(4, tipEntity.getTipId());
            }
        };
    }

    @Override // app.data.dao.TipDao
    public List<TipEntity> queryByType(int type) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tab_know WHERE type = ?", 1);
        acquire.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // fails here rather than producing misread fields.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "tipId");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                int rowType = query.getInt(columnIndexOrThrow3);
                TipEntity tipEntity = new TipEntity(string, string2, rowType);
                // tipId is not a constructor argument, so it is set on the entity after
                // construction.
                tipEntity.setTipId(query.getLong(columnIndexOrThrow4));
                arrayList.add(tipEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
