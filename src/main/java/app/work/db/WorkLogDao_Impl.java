/*
 * Room's generated implementation runs each WorkLogDao call synchronously on the given database.
 * Inserts go through a prepared-statement adapter inside a transaction. Both reads bind their SQL
 * and share one helper that turns the cursor into a list. Each call first asserts that it is not
 * inside a suspending transaction.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room's generated form of {@link WorkLogDao}. */
public final class WorkLogDao_Impl implements WorkLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkRecord> __insertionAdapterOfWorkRecord;

  public WorkLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter holds the compiled INSERT and fills its three placeholders from a WorkRecord on
    // each insert.
    this.__insertionAdapterOfWorkRecord = new EntityInsertionAdapter<WorkRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of a workId of 0, and any other id is inserted as
        // given. OR ABORT makes a constraint conflict fail this insert.
        return "INSERT OR ABORT INTO `WorkRecord` (`workId`,`name`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkRecord value) {
        stmt.bindLong(1, value.getWorkId());
        // A null name or time is bound as SQL NULL, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
      }
    };
  }

  @Override
  public void insertLog(final WorkRecord record) {
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. If insert throws, setTransactionSuccessful is skipped,
    // and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WorkRecord> getRecentLogs(final int limit) {
    final String _sql = "SELECT * FROM WorkRecord ORDER BY workId DESC LIMIT ?";
    // acquire returns a pooled statement sized for one argument, and query releases it back to the
    // pool. For example, limit 5 binds 5 and yields at most five rows, newest workId first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    return query(_statement);
  }

  @Override
  public List<WorkRecord> getLatestLog() {
    final String _sql = "SELECT * FROM WorkRecord ORDER BY workId DESC";
    // This query has no LIMIT and no arguments, so it returns every row, highest workId first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  private List<WorkRecord> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and the null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name. A missing column throws here instead of reading
      // the wrong field on every row.
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized to the cursor's row count, so filling it never resizes.
      final List<WorkRecord> _result = new ArrayList<WorkRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkRecord _item = new WorkRecord();
        _item.setWorkId(_cursor.getInt(_cursorIndexOfWorkId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to an int or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
