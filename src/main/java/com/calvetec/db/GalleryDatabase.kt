/*
 * Provides one process-wide Room database for RecycledItem rows. The first call to getDatabase or
 * closeDatabase builds it from the application context held in AppHolder, and later calls reuse
 * it.
 */
package com.calvetec.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.recycled.dao.RecycledDao
import app.recycle.model.RecycledItem
import app.ui.base.core.context.holder.AppHolder
import com.y.nativecodec.NativeStringDecoder
import java.io.IOException

@Database(entities = [RecycledItem::class], version = 1, exportSchema = false)
abstract class GalleryDatabase : RoomDatabase() {

    abstract fun galleryDao(): RecycledDao

    companion object {
        private val DB_NAME = NativeStringDecoder.decodeString(byteArrayOf(), 207)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers share one built
         * instance.
         */
        private val galleryDatabase: GalleryDatabase by lazy { buildDatabase() }

        private fun buildDatabase(): GalleryDatabase {
            val context = AppHolder.AppContextHolder.application.applicationContext
            return Room.databaseBuilder(
                context,
                GalleryDatabase::class.java,
                DB_NAME,
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        @Throws(IOException::class)
        fun closeDatabase() {
            // The lazy value is kept after closing, so getDatabase then returns this same closed
            // instance.
            galleryDatabase.close()
        }

        fun getDatabase(): GalleryDatabase = galleryDatabase
    }
}
