/*
 * Gives coroutine callers access to one lazily built Room database; each suspend call switches to
 * the IO dispatcher and forwards to the DAO returned by workDao().
 */
package app.work.db

import androidx.room.Room
import com.calvetec.db.WorkDatabase
import ads.util.text.codec.strings.StringCodec
import app.ui.base2.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BatteryFragment {
    /**
     * Missing migrations drop and recreate the tables rather than fail.
     */
    private val database by lazy {
        Room.databaseBuilder(AppHolder.app, WorkDatabase::class.java, StringCodec.decode(byteArrayOf(), 169))
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    suspend fun loadPage(page: Int, size: Int) = withContext(Dispatchers.IO) {
        // Sends one product, for example page 3 and size 20 give 60.
        database.workDao().getRecentLogs(page * size)
    }

    suspend fun insertWork(work: WorkRecord) {
        withContext(Dispatchers.IO) {
            database.workDao().insertLog(work)
        }
    }

    suspend fun loadAllWorks() = withContext(Dispatchers.IO) {
        database.workDao().getLatestLog()
    }
}
