/*
 * Defines a Room database at schema version 2 that holds two entity tables and exposes a DAO for
 * each. It hands out one lazily built instance per process through a synchronized accessor.
 * createDatabase registers the 1-to-2 migration, so an existing version-1 file is upgraded in
 * place by three SQL statements run in order, instead of being refused when it is opened.
 */
package com.calvetec.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.battery.SceneBatteryDao
import app.data.battery.SceneBatteryData
import app.cache.store2.KvDao
import app.cache.store2.KvEntity
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder

/**
 * With exportSchema false, Room writes no schema file at build time, and every later change to an
 * entity needs a higher version and a matching migration.
 */
@Database(
    entities = [SceneBatteryData::class, KvEntity::class],
    version = 2,
    exportSchema = false
)
abstract class BatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): SceneBatteryDao

    /** The key-value table kvlite that app.cache.store2.CacheStore keeps in its own file of this database. */
    abstract fun kvDao(): KvDao

    companion object {
        private var instance: BatteryDatabase? = null

        /**
         * The lock on the companion object lets concurrent first calls build only one database,
         * and later calls return the cached instance.
         */
        @Synchronized
        fun getInstance(context: Context): BatteryDatabase {
            if (instance == null) {
                instance = createDatabase(context)
            }
            return instance!!
        }

        private fun createDatabase(context: Context): BatteryDatabase {
            return Room.databaseBuilder(
                context,
                BatteryDatabase::class.java,
                NativeStringDecoder.decodeString(byteArrayOf(), 2)
            )
                .addMigrations(getMigration())
                .build()
        }

        // Schema upgrade from version 1 to version 2
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Room runs this inside its upgrade transaction when it opens a version-1 file, and
            // opening fails unless the resulting tables match what Room expects for version 2.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decodeString(byteArrayOf(), 1)
                )
                database.execSQL(NativeStringDecoder.decodeString(byteArrayOf(), 71)
                )
                database.execSQL(StringDecoder.decodeString(byteArrayOf(), 240)
                )
            }
        }

        fun getMigration() = MIGRATION_1_2

        private val DB_NAME = StringDecoder.decodeString(byteArrayOf(), 39)
    }
}
