/*
 * Implements SceneBatteryDao over a RoomDatabase with hand-built statements. Writes go through an
 * insertion adapter, a deletion adapter or a shared statement, each inside its own transaction.
 * Reads bind any argument, run the query, turn every cursor row into a new SceneBatteryData by
 * column index, then close the cursor and release the statement. The constructor builds the three
 * statement holders once, and the methods borrow them on each call.
 */
package app.data.battery;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.y.nativecodec.NativeStringDecoder;
import app.common.text.codec.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SceneBatteryDaoImpl implements SceneBatteryDao {
  /**
   * Database that every method checks the calling context against and opens transactions on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SceneBatteryData> __insertionAdapterOfSceneBatteryData;

  private final EntityDeletionOrUpdateAdapter<SceneBatteryData> __deletionAdapterOfSceneBatteryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SceneBatteryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds time, level and autoId in that order; a null autoId is bound as SQL NULL so the
    // database can assign the key declared autoGenerate on the entity.
    this.__insertionAdapterOfSceneBatteryData = new EntityInsertionAdapter<SceneBatteryData>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decodeString(new byte[]{}, 30);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneBatteryData value) {
        stmt.bindLong(1, value.getTime());
        stmt.bindLong(2, value.getLevel());
        if (value.getAutoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAutoId());
        }
      }
    };
    // Binds only autoId, so rows are matched by key alone; time and level of the passed objects
    // play no part in the delete.
    this.__deletionAdapterOfSceneBatteryData = new EntityDeletionOrUpdateAdapter<SceneBatteryData>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decodeString(new byte[]{}, 98);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneBatteryData value) {
        if (value.getAutoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAutoId());
        }
      }
    };
    // Compiled once and reused by deleteAll, which acquires it before the transaction and hands it
    // back after.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decodeString(new byte[]{}, 163);
        final String _query = StringDecoder.decodeString(new byte[]{}, 166);
        return _query;
      }
    };
  }

  @Override
  public void delete(SceneBatteryData... data) {
    // Room throws here if called from within a suspending transaction, before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element; with no elements nothing is deleted, but the empty
      // transaction still commits.
      __deletionAdapterOfSceneBatteryData.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The release in the finally block returns the statement to the shared holder even when the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SceneBatteryData> getAll() {
    NativeStringDecoder.decodeString(new byte[]{}, 240);
    final String _sql = StringDecoder.decodeString(new byte[]{}, 162);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop; a missing column throws here, and the
      // finally block still closes the cursor.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 55));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 236));
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 130));
      // Presized to the row count; with no rows the list comes back empty, never null.
      final List<SceneBatteryData> _result = new ArrayList<SceneBatteryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneBatteryData _item;
        _item = new SceneBatteryData();
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final Integer _tmpAutoId;
        // autoId is nullable, so NULL is checked first instead of letting getInt turn it into a
        // number.
        if (_cursor.isNull(_cursorIndexOfAutoId)) {
          _tmpAutoId = null;
        } else {
          _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        }
        _item.setAutoId(_tmpAutoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the return and the exception path, so neither the cursor nor the pooled query
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(SceneBatteryData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the earlier inserts. Generated keys are not written
      // back into the passed objects.
      __insertionAdapterOfSceneBatteryData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SceneBatteryData> getOlderThan(long maxTime) {
    NativeStringDecoder.decodeString(new byte[]{}, 194);
    final String _sql = NativeStringDecoder.decodeString(new byte[]{}, 83);
    // Acquired with room for one argument, which is bound at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 124));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 224));
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeString(new byte[]{}, 125));
      final List<SceneBatteryData> _result = new ArrayList<SceneBatteryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneBatteryData _item;
        _item = new SceneBatteryData();
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final Integer _tmpAutoId;
        if (_cursor.isNull(_cursorIndexOfAutoId)) {
          _tmpAutoId = null;
        } else {
          _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        }
        _item.setAutoId(_tmpAutoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no dependent classes; the returned list is empty and cannot be modified.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
