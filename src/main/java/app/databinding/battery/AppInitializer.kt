/*
 * Runs once at app startup as an Initializer service. It stores the Application globally, runs
 * each PrivacyInitializer service, sets up the key-value store and lifecycle callbacks, updates
 * the login-day counter and finally sets the debug flag. A login-day record that is missing or
 * fails to parse as JSON is replaced by a new record for day 1.
 */
package app.databinding.battery

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.binding.generated.CacheMarker
import app.router.global.GlobalState
import app.router.privacy.init.PrivacyInitializer
import app.store2.LoginDayStore
import app.core.lifecycle.BatteryFragment
import app.kv.KvStoreProxy
import app.databinding.startup.Initializer
import com.didi.drouter.api.DRouter
import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Service(function = [Initializer::class], cache = 0)
class AppInitializer : Initializer {
    override fun init(application: Application) {
        GlobalState.app = application

        //信息  权限 初始化 总
        val privacyInitializer = DRouter.build(PrivacyInitializer::class.java)
        privacyInitializer.getAllService().forEach { it.doInit(application) }
        //mmkv缓存
        KvStoreProxy.init(application)
        BatteryFragment.lifecycleCallbacks.apply {
            application.registerActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

        val storeLazy = LoginDayStore.storeLazy.value

        val loginDay: LoginDayStore.LoginDay? = storeLazy.getString("key_login_day", "")?.let {
            try {
                Gson().fromJson(it, LoginDayStore.LoginDay::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        if (loginDay != null) {
            val dayTimestamp: Long = loginDay.time
            // The next day starts at the next local midnight in standard time, not 24 hours later.
            // For example, with offset 0 and a stored time of 10:00, 86,400,000 minus 36,000,000
            // is added, which lands on the next midnight.
            val isNewDay: Boolean = System.currentTimeMillis() >= dayTimestamp + (TimeUnit.DAYS.toMillis(1) - (dayTimestamp + TimeZone.getDefault().rawOffset) % TimeUnit.DAYS.toMillis(1))
            if (isNewDay) {
                loginDay.time = System.currentTimeMillis()
                loginDay.day = loginDay.day + 1
                LoginDayStore.saveLoginDay(loginDay)
            }
        } else LoginDayStore.saveLoginDay(LoginDayStore.LoginDay(System.currentTimeMillis(), 1))

        // This is set last, so DebugLog.log calls during the steps above still see the earlier
        // flag value.
        GlobalState.DEBUG = CacheMarker.isActive()

    }
}
