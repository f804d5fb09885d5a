/*
 * Declares a Room database at schema version 1 with one AdRecordEntity table, reached through an
 * abstract DAO accessor, plus companion slots for an instance and decoded constants.
 */
package com.calvetec.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.local.AdRecordDao
import app.data.local.AdRecordEntity
import com.y.nativecodec.NativeStringDecoder

@Database(entities = [AdRecordEntity::class], version = 1, exportSchema = false)
abstract class AdRecorderDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of this accessor.
     */
    abstract fun adRecorderDao(): AdRecordDao

    companion object {
        private var instance: AdRecorderDatabase? = null

        private val DB_NAME = NativeStringDecoder.decodeString(byteArrayOf(), 203)
        private val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 6)
    }
}
