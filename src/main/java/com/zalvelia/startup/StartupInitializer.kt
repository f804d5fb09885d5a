/*
 * Hooks into app startup through an initializer interface at the default priority. Only the
 * context-based hook does any work, and only when the debug flag is set: it stores a new battery
 * fragment in the session and observes the enabled flag with no lifecycle owner, running an update
 * check on each true value.
 */
package com.zalvelia.startup

import android.app.Application
import android.content.Context
import app.core.SessionManager as StatusRepository
import app.core.SessionManager
import app.clean.sdk.init.AppInitializer
import app.main.startup.sdk.init.InitPriority
import app.main.ui.battery.BatteryFragment
import app.timer.minute.worker.UpdateScheduler

/**
 * 启动初始化器：启用时注册会话处理并监听状态变化，状态为 true 时触发更新检查。
 */
class StartupInitializer : AppInitializer {

    override fun getPriority(): Int {
        return InitPriority.defaultPriority()
    }

    override fun initWithContext(application: Application, context: Context, isDebug: Boolean) {
        if (isDebug) {
            val session = SessionManager.instance
            session.setValueDirect(BatteryFragment())
            StatusRepository.instance.enabledLiveData.observeForever { enabled ->
                StartupInitializer.handleFlagChange(enabled)
            }
        }
    }

    override fun initWithPriority(application: Application, priority: Int) {
    }

    override fun initWithDebug(application: Application, isDebug: Boolean) {
    }

    override fun onCreateApp(application: Application) {
    }

    override fun onAttachApp(application: Application) {
    }

    companion object {
        /**
         * This runs on every emission of the flag, so each repeated true value triggers a fresh
         * check, while false does nothing.
         */
        private fun handleFlagChange(mode: Boolean) {
            if (mode) {
                UpdateScheduler.instance.checkAndUpdate()
            }
        }
    }
}
