/*
 * Hands out one lazily created TipDao backed by a Room database file named knowtip.db. The first
 * read of getDatabase().value runs TipDbFactory. If KnowTipDatabase.instance is already set, the
 * factory reuses it. Otherwise it builds the database, seeds it from TipDbStreamSource and stores
 * it back. Later reads return the cached DAO.
 */
package app.torridex.db

import androidx.room.Room
import app.router.global.FragmentUtils
import app.data.dao.TipDao
import app.main.know.data.source.TipDbStreamSource
import com.calvetec.db.KnowTipDatabase

object TipDbProvider {

    /**
     * Kotlin's default lazy is synchronized, so the factory runs at most once even when several
     * threads read value together.
     */
    private val databaseDelegate = lazy {
        providerKnowTipDao()
    }

    private object TipDbFactory : () -> TipDao {

        override fun invoke(): TipDao {
            val context = FragmentUtils.getApplication()
            var instance = KnowTipDatabase.instance
            if (instance == null) {
                // allowMainThreadQueries lets callers query on any thread.
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
                // schema version changes without a migration.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    KnowTipDatabase::class.java,
                    "knowtip.db"
                ).allowMainThreadQueries()
                    .createFromInputStream(TipDbStreamSource)
                    .fallbackToDestructiveMigration().build()
                KnowTipDatabase.instance = instance
            }
            return instance.getTipDao()
        }

    }

    private fun providerKnowTipDao(): TipDao {
        return TipDbFactory()
    }

    fun getDatabase(): Lazy<TipDao> {
        return databaseDelegate
    }
}
