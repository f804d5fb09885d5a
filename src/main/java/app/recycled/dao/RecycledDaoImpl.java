/*
 * Implements the recycle-bin DAO on a Room database, with one insertion adapter and two shared
 * delete statements that are built once in the constructor and reused by every call. Writes run
 * inside a transaction. insert and deleteById block the caller, while deleteAll is handed to
 * Room's coroutine helper and suspends through the given continuation. observeAll and
 * observeByMimeType return LiveData that reruns its query whenever recycled_table is invalidated,
 * and getAll runs the same query once on the calling thread. All three read paths map rows to
 * RecycledItem the same way: by column name, with nulls kept as nulls.
 */
package app.recycled.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;
import app.recycle.model.RecycledItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecycledDaoImpl implements RecycledDao {
  /**
   * Database that every statement runs against; its invalidation tracker drives the LiveData
   * queries, and its transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement, so a row whose _id already exists is
   * replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<RecycledItem> __insertionAdapterOfRecycledItem;

  /**
   * Shared compiled statements: each use must acquire and then release one, so the next call
   * reuses the compiled statement instead of building a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RecycledDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecycledItem = new EntityInsertionAdapter<RecycledItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes below: 1 _id, 2 originalPath, 3 size, 4
        // mimeType, 5 recycledTime.
        return "INSERT OR REPLACE INTO `recycled_table` (`_id`,`originalPath`,`size`,`mimeType`,`recycledTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycledItem value) {
        // fileId is a primitive long, so it is always bound; the four fields below are objects,
        // and a null one is stored as SQL NULL rather than being passed to bindString or bindLong.
        stmt.bindLong(1, value.getFileId());
        if (value.getOriginalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalPath());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSize());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMimeType());
        }
        if (value.getRecycledTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRecycledTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recycled_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recycled_table where _id = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps directly to long or String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final RecycledItem item) {
    // This is a blocking call, and Room rejects it here when the thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row; if the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the write back.
      long _result = __insertionAdapterOfRecycledItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecycledItem>> observeAll() {
    final String _sql = "SELECT * FROM recycled_table";
    // Acquired from Room's pool once and reused on every recompute, so it is released only in
    // finalize when the callable itself is collected, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction; the callable reruns each time
    // recycled_table changes, and the LiveData delivers the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recycled_table"}, false, new Callable<List<RecycledItem>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RecycledItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT * column order does not matter; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledTime");
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecycledItem _item;
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final Long _tmpSize;
            // isNull is checked before each nullable read so that a NULL stays null instead of
            // being read as 0 by getLong; for example, an unknown size stays null rather than
            // looking like an empty file.
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Long _tmpRecycledTime;
            if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
              _tmpRecycledTime = null;
            } else {
              _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
            }
            // Constructor argument order follows the table columns: id, path, size, MIME type,
            // recycled time.
            _item = new RecycledItem(_tmpFileId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping throws; the statement stays
          // open for the next recompute.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg1) {
    // Passing true makes Room run the callable inside a transaction on its own executor and resume
    // the caller through arg1 with Unit when done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction whether the delete succeeded or threw, so the shared
          // statement is free for the next call.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and raises no error; the affected-row count
      // returned here is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecycledItem>> observeByMimeType(final String mimeType) {
    final String _sql = "SELECT * FROM recycled_table where mimeType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mimeType binds SQL NULL, and since mimeType = NULL is never true in SQL, the LiveData
    // then always holds an empty list.
    if (mimeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mimeType);
    }
    // Same observation and row mapping as observeAll; the bound mimeType stays fixed for the life
    // of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recycled_table"}, false, new Callable<List<RecycledItem>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RecycledItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledTime");
          final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecycledItem _item;
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Long _tmpRecycledTime;
            if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
              _tmpRecycledTime = null;
            } else {
              _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
            }
            _item = new RecycledItem(_tmpFileId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<RecycledItem> getAll() {
    final String _sql = "SELECT * FROM recycled_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // One-shot blocking read on the calling thread that is not observed, so rows inserted later do
    // not appear in the returned list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycledTime");
      final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecycledItem _item;
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final Long _tmpRecycledTime;
        if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
          _tmpRecycledTime = null;
        } else {
          _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
        }
        _item = new RecycledItem(_tmpFileId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData queries, the statement is used once here, so it goes back to the
      // pool right after the cursor closes.
      _statement.release();
    }
  }
}
