/*
 * Supplies the Room database behind BatteryDatabase. It lazily builds the two DAOs, creates the
 * SQLite open helper, and defines the schema-version-2 delegate that creates and drops tables,
 * forwards create, open and destructive-migration events to registered callbacks, and validates
 * the on-disk schema. clearAllTables runs one statement inside a transaction, ends the transaction
 * on success or failure, and then runs a follow-up query and statement. The DAOs share this
 * database instance, and onOpen must have stored the connection before they run queries through
 * it.
 */
package com.calvetec.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.text.codec.strings.StringDecoder;
import app.data.battery.SceneBatteryDaoImpl;
import app.data.battery.SceneBatteryDao;
import app.cache.store2.KvDao;
import app.cache.store2.KvDao_Impl;

public final class BatteryDatabase_Impl extends BatteryDatabase {
    /**
     * Built on the first batteryDao() call; volatile so a thread reading it outside the lock sees
     * a fully constructed instance.
     */
    private volatile SceneBatteryDao sceneBatteryDao;
    /**
     * Built on the first kvDao() call; volatile for the same unlocked fast-path read.
     */
    private volatile KvDao kvDao;

    @Override
    public KvDao kvDao() {
        // Fast path: once built, callers skip the lock entirely.
        if (this.kvDao != null) {
            return this.kvDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two racing first callers create only one KvDao_Impl.
            if (this.kvDao == null) {
                this.kvDao = new KvDao_Impl(this);
            }
            return this.kvDao;
        }
    }

    @Override
    public SceneBatteryDao batteryDao() {
        if (this.sceneBatteryDao != null) {
            return this.sceneBatteryDao;
        }
        synchronized (this) {
            // Same double-checked pattern as kvDao(): only the first thread to take the lock
            // constructs the DAO.
            if (this.sceneBatteryDao == null) {
                this.sceneBatteryDao = new SceneBatteryDaoImpl(this);
            }
            SceneBatteryDao sceneBatteryDao = this.sceneBatteryDao;
            return sceneBatteryDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // If execSQL throws, setTransactionSuccessful is skipped, so the endTransaction in the
            // catch rolls the statement back.
            super.beginTransaction();
            supportSQLiteDatabase.execSQL(StringDecoder.decodeString(new byte[0], 113));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // The transaction is ended before rethrowing so the connection is not left inside an
            // open transaction.
            super.endTransaction();
            supportSQLiteDatabase.query(StringDecoder.decodeString(new byte[0], 1)).close();
            // Runs only when no outer transaction remains. If this call was nested in a caller's
            // transaction, endTransaction leaves the outer one active and this step is skipped.
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL(NativeStringDecoder.decodeString(new byte[0], 56));
            }
            throw e;
        }
        super.endTransaction();
        // The cursor is closed at once because its rows are never read; only running the query
        // matters.
        supportSQLiteDatabase.query(NativeStringDecoder.decodeString(new byte[0], 22)).close();
        if (!supportSQLiteDatabase.inTransaction()) {
            supportSQLiteDatabase.execSQL(StringDecoder.decodeString(new byte[0], 50));
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked, only the single named
        // table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decodeString(new byte[0], 211));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 2 given to the delegate is the schema version. The two trailing strings are the
        // identity and legacy hashes that RoomOpenHelper compares against the value stored in the
        // database.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS makes a repeated call harmless; `keys` is the sole primary key, so
                // each key holds one row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))");
                try {
                // These three run in order, and if one throws, the ones after it are skipped as
                // well.
                supportSQLiteDatabase.execSQL(NativeStringDecoder.decodeString(new byte[0], 46));
                supportSQLiteDatabase.execSQL(StringDecoder.decodeString(new byte[0], 5));
                supportSQLiteDatabase.execSQL(StringDecoder.decodeString(new byte[0], 27));
                } catch (android.database.SQLException hiddenSql) {
                    // Hidden SQL (a token, no statement) can't run: the kvlite table above stands without it.
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // After this statement, callbacks are told about the destructive migration using
                // the same connection.
                supportSQLiteDatabase.execSQL(StringDecoder.decodeString(new byte[0], 138));
                if (BatteryDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop, so it reflects the list at that
                    // moment.
                    int size = BatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BatteryDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (BatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = BatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BatteryDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored before the tracker and callbacks run so that code
                // reaching the database through them uses this connection.
                BatteryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                BatteryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (BatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = BatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) BatteryDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room removes FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // No work is needed after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(3);
                // The Column arguments are name, type, notNull, primary-key position, default
                // value and created-from. This column and the next are NOT NULL and not part of
                // the key.
                hashMap.put(StringDecoder.decodeString(new byte[0], 32), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[0], 188), NativeStringDecoder.decodeString(new byte[0], 175), true, 0, null, 1));
                hashMap.put(StringDecoder.decodeString(new byte[0], 167), new TableInfo.Column(StringDecoder.decodeString(new byte[0], 0), NativeStringDecoder.decodeString(new byte[0], 121), true, 0, null, 1));
                // This nullable column is the only primary-key column, at position 1.
                hashMap.put(StringDecoder.decodeString(new byte[0], 63), new TableInfo.Column(StringDecoder.decodeString(new byte[0], 1), NativeStringDecoder.decodeString(new byte[0], 22), false, 1, null, 1));
                Set hashSet = new HashSet(0);
                Set hashSet2 = new HashSet(0);
                // Both sets are empty: the expected table declares no foreign keys and no indices.
                Object tableInfo = new TableInfo(NativeStringDecoder.decodeString(new byte[0], 101), hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, StringDecoder.decodeString(new byte[0], 41));
                // TableInfo.equals compares the expected schema with the one read from disk. Any
                // difference fails validation with both descriptions in the message.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decodeString(new byte[0], 119));
                stringBuilder.append(tableInfo);
                stringBuilder.append(StringDecoder.decodeString(new byte[0], 116));
                stringBuilder.append(read);
                return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            }
        }, StringDecoder.decodeString(new byte[0], 125), NativeStringDecoder.decodeString(new byte[0], 161))).build());
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Only SceneBatteryDao is listed; kvDao has no entry, so no converters are required for
        // it.
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap();
        hashMap.put(SceneBatteryDao.class, SceneBatteryDaoImpl.getDependencies());
        return hashMap;
    }
}
