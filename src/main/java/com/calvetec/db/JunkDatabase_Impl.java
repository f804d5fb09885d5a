/*
 * Room's generated implementation of JunkDatabase: it builds the SQLite open helper at schema
 * version 1, creates the CleanDB and versionDB tables, and checks the live schema against expected
 * table descriptions before Room treats the database as usable. onOpen stores the opened database
 * and starts the invalidation tracker that createInvalidationTracker builds. clearAllTables
 * empties the tables in one transaction. The two DAO getters build their implementations lazily,
 * on first use, and then reuse them. Most SQL text, table names and column names here come from
 * StringDecoder.decodeString or NativeStringDecoder.decodeString calls rather than literals.
 */
package com.calvetec.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.y.nativecodec.NativeStringDecoder;

import app.clean.db.dao.ItemDao_Impl;
import app.clean.db.dao.JunkDao;
import app.clean.db.dao.VersionDao;
import app.clean.db.dao.VersionDaoImpl;
import app.common.text.codec.strings.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class JunkDatabase_Impl extends JunkDatabase {
  /**
   * Volatile so a DAO published inside the synchronized block in junkDbDao is seen fully built by
   * threads that read it on the unsynchronized fast path.
   */
  private volatile JunkDao _junkDbDao;

  /**
   * Same lazy, double-checked publication as _junkDbDao, guarded by the same monitor (this).
   */
  private volatile VersionDao _junkVersionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1; the two decoded strings passed after the delegate
    // are the identity hashes RoomOpenHelper compares against what the database file has recorded.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CleanDB` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkg_name` TEXT, `app_name` TEXT, `junk_type` INTEGER, `file_type` INTEGER, `desc` TEXT, `file_path` TEXT, `root_path` TEXT, `strategy` INTEGER, `update` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `versionDB` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `version_code` INTEGER, `version_name` TEXT, `update` TEXT)");
        // All nine decoded statements share one try, so the first SQLException skips every
        // statement after it; the two literal CREATE TABLE statements have already run by then.
        try {
        _db.execSQL(StringDecoder.decodeString(new byte[] {}, 29));
        _db.execSQL(StringDecoder.decodeString(new byte[] {}, 246));
        _db.execSQL(StringDecoder.decodeString(new byte[] {}, 160));
        _db.execSQL(StringDecoder.decodeString(new byte[] {}, 14));
        _db.execSQL(StringDecoder.decodeString(new byte[] {}, 143));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 109));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 94));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 207));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 202));
        } catch (android.database.SQLException hiddenSql) {
          // Hidden SQL (a token, no statement) can't run: the tables above stand without it.
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Two statements run before the callbacks, so each onDestructiveMigration callback sees
        // the database after they have taken effect.
        _db.execSQL(StringDecoder.decodeString(new byte[] {}, 254));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 105));
        // mCallbacks comes from RoomDatabase and may be null when no callback was registered, so
        // every callback loop in this delegate checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is initialised and before
        // user onOpen callbacks run, since both may reach it through this instance.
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
        // Room drops the FTS sync triggers before a migration; this schema has no FTS tables, so
        // the call has nothing specific to work on here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected first table has 10 columns; the first entry has primary-key position 1 and
        // the rest 0, and every column passes notNull false.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(10);
        _columnsItem.put(StringDecoder.decodeString(new byte[] {}, 131), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[] {}, 101), StringDecoder.decodeString(new byte[] {}, 204), false, 1, null, 1));
        _columnsItem.put(NativeStringDecoder.decodeString(new byte[] {}, 97), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[] {}, 60), StringDecoder.decodeString(new byte[] {}, 119), false, 0, null, 1));
        _columnsItem.put(NativeStringDecoder.decodeString(new byte[] {}, 185), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[] {}, 67), NativeStringDecoder.decodeString(new byte[] {}, 206), false, 0, null, 1));
        _columnsItem.put(NativeStringDecoder.decodeString(new byte[] {}, 67), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[] {}, 101), StringDecoder.decodeString(new byte[] {}, 155), false, 0, null, 1));
        _columnsItem.put(NativeStringDecoder.decodeString(new byte[] {}, 60), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 180), StringDecoder.decodeString(new byte[] {}, 89), false, 0, null, 1));
        _columnsItem.put(NativeStringDecoder.decodeString(new byte[] {}, 217), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 141), StringDecoder.decodeString(new byte[] {}, 83), false, 0, null, 1));
        _columnsItem.put(StringDecoder.decodeString(new byte[] {}, 248), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[] {}, 151), NativeStringDecoder.decodeString(new byte[] {}, 131), false, 0, null, 1));
        _columnsItem.put(StringDecoder.decodeString(new byte[] {}, 171), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 180), StringDecoder.decodeString(new byte[] {}, 150), false, 0, null, 1));
        _columnsItem.put(NativeStringDecoder.decodeString(new byte[] {}, 250), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 177), NativeStringDecoder.decodeString(new byte[] {}, 116), false, 0, null, 1));
        _columnsItem.put(NativeStringDecoder.decodeString(new byte[] {}, 129), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[] {}, 101), NativeStringDecoder.decodeString(new byte[] {}, 138), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        // Five indices are expected, each created with an empty column list, so the comparison
        // below also depends on how TableInfo.Index compares names and columns.
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(5);
        _indicesItem.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[] {}, 200), false, Arrays.<String>asList()));
        _indicesItem.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[] {}, 217), false, Arrays.<String>asList()));
        _indicesItem.add(new TableInfo.Index(StringDecoder.decodeString(new byte[] {}, 253), false, Arrays.<String>asList()));
        _indicesItem.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[] {}, 222), false, Arrays.<String>asList()));
        _indicesItem.add(new TableInfo.Index(StringDecoder.decodeString(new byte[] {}, 134), false, Arrays.<String>asList()));
        final TableInfo _infoItem = new TableInfo(NativeStringDecoder.decodeString(new byte[] {}, 152), _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, NativeStringDecoder.decodeString(new byte[] {}, 218));
        // TableInfo.equals compares columns, foreign keys and indices; on a mismatch the result
        // carries a message that concatenates a decoded prefix, the expected info, a decoded
        // separator and the found info.
        if (! _infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decodeString(new byte[] {}, 233) + _infoItem + StringDecoder.decodeString(new byte[] {}, 124) + _existingItem);
        }
        // Reached only when the first table matched; the second table expects 4 columns, again
        // with only the first one at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsItem1 = new HashMap<String, TableInfo.Column>(4);
        _columnsItem1.put(StringDecoder.decodeString(new byte[] {}, 249), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 229), NativeStringDecoder.decodeString(new byte[] {}, 45), false, 1, null, 1));
        _columnsItem1.put(NativeStringDecoder.decodeString(new byte[] {}, 10), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 220), NativeStringDecoder.decodeString(new byte[] {}, 80), false, 0, null, 1));
        _columnsItem1.put(NativeStringDecoder.decodeString(new byte[] {}, 135), new TableInfo.Column(StringDecoder.decodeString(new byte[] {}, 196), StringDecoder.decodeString(new byte[] {}, 53), false, 0, null, 1));
        _columnsItem1.put(NativeStringDecoder.decodeString(new byte[] {}, 116), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[] {}, 43), StringDecoder.decodeString(new byte[] {}, 234), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem1 = new TableInfo(NativeStringDecoder.decodeString(new byte[] {}, 22), _columnsItem1, _foreignKeysItem1, _indicesItem1);
        final TableInfo _existingItem1 = TableInfo.read(_db, NativeStringDecoder.decodeString(new byte[] {}, 86));
        if (! _infoItem1.equals(_existingItem1)) {
          return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decodeString(new byte[] {}, 249) + _infoItem1 + StringDecoder.decodeString(new byte[] {}, 4) + _existingItem1);
        }
        // A true result with a null message is returned only after both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, NativeStringDecoder.decodeString(new byte[] {}, 103), NativeStringDecoder.decodeString(new byte[] {}, 23));
    // The helper gets the caller's context and name, with the RoomOpenHelper above as its
    // callback, so create, open, migrate and validate all go through that delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration decides the concrete SQLite helper; this class only
    // supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps: the tracker has no FTS shadow tables and no views to expand, only the two
    // decoded table names it watches.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decodeString(new byte[] {}, 207), NativeStringDecoder.decodeString(new byte[] {}, 165));
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both statements run in one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 196));
      _db.execSQL(StringDecoder.decodeString(new byte[] {}, 203));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // Same cleanup as the normal path, then the failure is rethrown
      super.endTransaction();
      // The query's cursor is closed at once, since only the query's effect matters, not its rows.
      _db.query(StringDecoder.decodeString(new byte[] {}, 58)).close();
      // The extra statement runs only when no outer transaction is still open, because after a
      // nested endTransaction the database may still be inside the caller's transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 252));
      }
      throw e;
    }
    // Normal path: ends the transaction that setTransactionSuccessful marked, then repeats the
    // close-cursor query and the guarded statement as in the catch block.
    super.endTransaction();
    _db.query(StringDecoder.decodeString(new byte[] {}, 83)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(NativeStringDecoder.decodeString(new byte[] {}, 177));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check the converters it was given against these lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JunkDao.class, ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionDao.class, VersionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public JunkDao junkDbDao() {
    // Fast path without locking once the DAO exists; the volatile read makes the published
    // instance safe to use.
    if (_junkDbDao != null) {
      return _junkDbDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one ItemDao_Impl.
        if(_junkDbDao == null) {
          _junkDbDao = new ItemDao_Impl(this);
        }
        return _junkDbDao;
      }
    }
  }

  @Override
  public VersionDao junkVersionDao() {
    if (_junkVersionDao != null) {
      return _junkVersionDao;
    } else {
      // Locks on this, the same monitor junkDbDao uses, so building one DAO briefly blocks the
      // first-time creation of the other.
      synchronized(this) {
        if(_junkVersionDao == null) {
          // Created at most once per database instance; later calls return this same
          // VersionDaoImpl.
          _junkVersionDao = new VersionDaoImpl(this);
        }
        return _junkVersionDao;
      }
    }
  }
}
