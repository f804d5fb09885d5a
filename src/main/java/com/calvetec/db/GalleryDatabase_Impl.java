/*
 * Room's generated database for the recycle bin, built around a single recycled_table.
 * createOpenHelper builds the SQLite helper, and its delegate creates, drops, validates and opens
 * that table. createInvalidationTracker watches the table for changes. galleryDao lazily builds
 * one RecycledDaoImpl that every caller shares, and clearAllTables empties the table and then
 * compacts the file.
 */
package com.calvetec.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.recycled.dao.RecycledDao;
import app.recycled.dao.RecycledDaoImpl;

/** Room's generated form of {@link GalleryDatabase}. */
public final class GalleryDatabase_Impl extends GalleryDatabase {
  /**
   * volatile lets the unlocked first check in galleryDao see a DAO that another thread has already
   * set.
   */
  private volatile RecycledDao _recycledDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. When the file stores a different version, Room's
    // migration handling decides whether the file is migrated or dropped.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recycled_table` (`_id` INTEGER NOT NULL, `originalPath` TEXT, `size` INTEGER, `mimeType` TEXT, `recycledTime` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is stored in row 42 and compared on open with the two hash arguments
        // below. A mismatch makes Room refuse to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'recycled_table_v1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recycled_table`");
        // mCallbacks is null when the builder was given no callbacks, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is started before the user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This drops Room's full-text-search sync triggers before a migration. No FTS table is
        // created here, so there are none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        // Only _id is not null, and it is primary key position 1. The other four columns are
        // nullable and outside the key, matching the CREATE TABLE above.
        _columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("originalPath", new TableInfo.Column("originalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("recycledTime", new TableInfo.Column("recycledTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("recycled_table", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, "recycled_table");
        // A mismatch fails validation and puts both table shapes in the message. Room then refuses
        // to open the database instead of querying a schema it does not expect.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "recycled_table.\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "recycled_table_v1", "recycled_table_v1");
    // configuration.name becomes the file name, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only recycled_table is tracked, and there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recycled_table");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread, because the delete, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recycled_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, even if the delete failed. VACUUM cannot
      // run inside a transaction, so it runs only when none is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecycledDao.class, RecycledDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RecycledDao galleryDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside the lock keeps two threads from each creating a DAO.
    if (_recycledDao != null) {
      return _recycledDao;
    } else {
      synchronized (this) {
        if (_recycledDao == null) {
          _recycledDao = new RecycledDaoImpl(this);
        }
        return _recycledDao;
      }
    }
  }
}
