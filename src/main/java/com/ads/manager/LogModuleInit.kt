/*
 * Registers logging as an app startup step: in the main process a LogInitializer is configured and
 * handed to the shared LogManager, and at app creation an info message is logged through
 * ValueHolder. Other processes skip the setup, and the debug, priority and attach hooks do
 * nothing.
 */
package com.ads.manager

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.main.startup.sdk.init.InitPriority
import app.common.text.codec.strings.StringDecoder
import app.log.LogManager
import app.log.TaggedLogger
import app.log.xlog.LogInitializer
import app.storage.util.ValueHolder
import com.tencent.mars.xlog.Log

class LogModuleInit : AppInitializer {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 82)
    }

    /**
     * Uses the default startup priority, so it has no special place among the other initializers.
     */
    override fun getPriority(): Int = InitPriority.Default.priority()

    override fun initWithContext(application: Application, context: Context, isMainProcess: Boolean) {
        // Secondary processes return here, so they never create or register a log initializer.
        if (!isMainProcess) return
        val logInitializer = LogInitializer()
        logInitializer.setup()
        // setup() runs before register, so the manager receives an initializer that is already
        // configured.
        LogManager.Instance.get().register(logInitializer)
    }

    override fun initWithDebug(application: Application, debug: Boolean) {
    }

    override fun onCreateApp(application: Application) {
        TaggedLogger.info(
            ValueHolder,
            StringDecoder.decode(byteArrayOf(), 233),
            StringDecoder.decode(byteArrayOf(), 197)
        )

        // 关闭 Xlog Appender
        Log.appenderClose()
    }

    override fun initWithPriority(application: Application, priority: Int) {
    }

    override fun onAttachApp(application: Application) {
    }
}
