/*
 * Tracks a short history of battery readings in a database and decides when this cleanup entry
 * should report a drop. checkExpired calls computeLevelDrop, which stores the current reading,
 * trims records outside a 30-minute window and returns the highest stored level minus the current
 * one. A drop of at least 10 is written to the entry and then the history is cleared.
 * getPageLoader builds three steps that share the same DAO, and its first step also clears the
 * history, so running a cleanup resets the baseline.
 */
package app.battery.task

import androidx.fragment.app.Fragment
import app.bridge.proxy.PluginManager
import app.cache.pages.CacheItem
import app.clean.util.function.TripleConsumer
import app.common.text.codec.strings.StringDecoder
import app.crash.ProcessManager
import app.data.battery.MenuEntry
import app.data.battery.SceneBatteryData
import app.data.battery.SceneBatteryDao
import app.data.battery.StepGroup
import app.data.battery.TaskState
import app.store.TagLogger
import app.ui.base2.AppHolder
import app.ui.chargetip.ChargeTipFragment
import com.android.rich.mean.battery.R
import com.calvetec.db.BatteryDatabase
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BatteryCleanupTask : CacheItem() {
    /**
     * Both properties are lazy, so this one may refer to database even though it is declared
     * below; the database is opened only on first DAO use.
     */
    private val batteryDao: SceneBatteryDao by lazy {
        database.batteryDao()
    }
    private val database: BatteryDatabase by lazy {
        BatteryDatabase.getInstance(AppHolder.AppContextHolder.getApplication())
    }
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, held as an Int and widened to Long when subtracted from the
     * current time.
     */
    private val intervalMs = 30 * 60 * 1000 // 30 минут
    
    override fun getPageLoader(): StepGroup {
        val steps = mutableListOf<TaskState>()
        steps.add(
            TaskState(StringDecoder.decodeString(byteArrayOf(), 195)) {
            // Очищаем историю
            batteryDao.deleteAll()
            true
        })

        // delay is callable here because the step body runs as a suspend lambda.
        steps.add(TaskState(NativeStringDecoder.decodeString(byteArrayOf(), 207)) {
            ProcessManager.killBackgroundApps()
            delay(700)
            true
        })

        steps.add(TaskState(NativeStringDecoder.decodeString(byteArrayOf(), 98)) {
            // Только пауза
            delay(700)
            true
        })
        
        return StepGroup(NativeStringDecoder.decodeString(byteArrayOf(), 198), "", steps)
    }


    override fun createFragment(callback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        // The cancel argument is ignored.
        val fragment = ChargeTipFragment.create { infoId, showOptimized, cancel ->
            // Передаём результат дальше, третий флаг всегда false
            callback.accept(infoId, showOptimized, false)
        }

        return fragment
    }

    override fun getIconRes(): Int {
        return R.drawable.zqm
    }

    override fun getPlaceholderRes(): Int {
        return R.drawable.cmn
    }
    
    override fun createPage(): MenuEntry {
        val page = MenuEntry(
            8,
            NativeStringDecoder.decodeString(byteArrayOf(), 219),
            NativeStringDecoder.decodeString(byteArrayOf(), 116),
            "",
            StringDecoder.decodeString(byteArrayOf(), 29),
            StringDecoder.decodeString(byteArrayOf(), 157),
            StringDecoder.decodeString(byteArrayOf(), 64),
            StringDecoder.decodeString(byteArrayOf(), 151),
            NativeStringDecoder.decodeString(byteArrayOf(), 65)
        )
        page.iconRes = 23
        page.setSubtitle("")
        
        page.action = NativeStringDecoder.decodeString(byteArrayOf(), 192)
        
        return page
    }
    
    /**
     * Returns the highest stored level minus the current reading, or -1 when no history is found.
     * For example, with stored levels 80 and 75 and a current reading of 70, the new row 70 is
     * added, the maximum is 80, and the result is 10. Because the current reading is inserted
     * first, the maximum is never below it.
     */
    suspend fun computeLevelDrop(): Int {

        // 1. Получаем текущий процент
        val currentAvg =  PluginManager.retryCount

        // The reading and its timestamp are taken before switching to the IO dispatcher.
        val currentTime = System.currentTimeMillis()

        // Запускаем остальную логику в IO потоке
        return withContext(Dispatchers.IO) {
            // Сохраняем данные в БД
            val newData = SceneBatteryData()
            newData.time = currentTime
            newData.level = currentAvg
            batteryDao.insertAll(newData)
            
            // Удаляем записи старше 30 минут
            val cutoffTime = currentTime - intervalMs
            // Rows returned for the cutoff are deleted one at a time.
            val oldData = batteryDao.getOlderThan(cutoffTime)
            for (old in oldData) {
                batteryDao.delete(old)
            }

            // 3. Находим максимальный процент за период
            val history = batteryDao.all
            if (history.isNullOrEmpty()) {
                return@withContext -1
            }

            var maxEntry: SceneBatteryData? = null
            for (entry in history) {
                // The strict comparison keeps the first of several rows with the same level. Only
                // the level matters, not the time.
                if ((maxEntry == null) || (maxEntry.level < entry.level)) {
                    maxEntry = entry
                }
            }

            if (maxEntry == null) {
                return@withContext -1
            }

            // 4. Рассчитываем падение
            return@withContext (maxEntry.level - currentAvg)
        }
    }
    
    override suspend fun checkExpired(page: Any?): Boolean {
        val drop = computeLevelDrop()
        // The threshold is inclusive, and the -1 sentinel never reaches it.
        return if (drop >= 10) {
            getEntry().setValue(drop.toString())
            // Удаляем все записи
            batteryDao.deleteAll()
            true
        } else {
            TagLogger.logger.log(StringDecoder.decodeString(byteArrayOf(), 66))
            false
        }
    }
}
