/*
 * Declares a Room database over the CleanEntity and VersionEntity tables at schema version 1, and
 * hands out its two DAOs from one lazily built instance shared across the process.
 */
package com.calvetec.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.clean.db.dao.JunkDao
import app.clean.db.dao.VersionDao
import app.data.room.entity.CleanEntity
import app.data.room.entity.VersionEntity
import app.storage.util.AppHolder

/** The junk-file rules database (paths by app, category and file type, and its version). */
@Database(entities = [CleanEntity::class, VersionEntity::class], version = 1, exportSchema = false)
abstract class JunkDatabase : RoomDatabase() {
    abstract fun junkDbDao(): JunkDao

    abstract fun junkVersionDao(): VersionDao

    companion object {
        private const val DB_NAME = "junk.db"

        @Volatile
        private var instance: JunkDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database exists, and
         * the second null check inside the lock stops two racing first callers from each building
         * one.
         */
        @JvmStatic
        fun getInstance(): JunkDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(AppHolder.context, JunkDatabase::class.java, DB_NAME)
                .allowMainThreadQueries()
                .build()
                .also { instance = it }
        }
    }
}
