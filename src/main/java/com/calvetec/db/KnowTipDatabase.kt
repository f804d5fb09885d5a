/*
 * Declares a Room database at schema version 1 holding TipEntity rows through the TipDao accessor.
 * Its companion exposes a public, mutable instance slot that starts null, and @JvmField makes it a
 * plain static field for Java callers.
 */
package com.calvetec.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.TipDao
import app.data.model2.TipEntity

/**
 * 功能：Room 数据库抽象类。
 * 实现逻辑：定义实体 TipEntity 与 DAO TipDao，版本号 1。
 */
@Database(entities = [TipEntity::class], version = 1, exportSchema = false)
abstract class KnowTipDatabase : RoomDatabase() {
    
    /**
     * 功能：获取 TipDao 实例。
     */
    abstract fun getTipDao(): TipDao

    companion object {
        /**
         * 功能：数据库单例对象。
         */
        @JvmField
        var instance: KnowTipDatabase? = null

        /**
         * 功能：数据库文件名。
         */
        private const val DATABASE_NAME = "knowtip.db"
    }
}
