/*
 * Declares a Room database at schema version 1 storing WorkRecord rows through workDao. Its name
 * is decoded once, when the companion initializes, and is exposed as a static field.
 */
package com.calvetec.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.common.text.codec.strings.StringDecoder
import app.work.db.WorkLogDao
import app.work.db.WorkRecord

@Database(entities = [WorkRecord::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {

    abstract fun workDao(): WorkLogDao

    companion object {
        @JvmField
        val databaseName: String = StringDecoder.decode(byteArrayOf(), 73)
    }
}
