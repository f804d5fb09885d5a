package com.components

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import analytics.core.AnalyticsHub
import analytics.core.device.config.EventTracker
import android.os.Build
import app.access.gate.PermissionRouter
import app.ad.service.AdServiceImpl
import app.ads.sdk.base.module.ModuleHolder
import app.ads.sdk.wrapper.core.Consumer2 as AdSdkWrapper
import app.activity.tracker.BaseAppInitializer
import app.config.session.ConfigBuilder
import app.config.session.ConfigParams
import app.core.base.nav.Size
import app.splash.SplashActivity
import com.android.rich.mean.battery.R
import java.util.concurrent.Callable
import app.core.registry.IntentHandler
import app.core.service.ItemRecord
import app.file.io.ProcessUtils
import app.sdk.init.AppInfoProvider
import app.session.holder.AppContextProvider
import app.ui.base2.BaseAppDelegate
import app.ui.base2.BaseApplication
import app.ui.base2.InitListener
import app.storage.util.AppHolder as StorageAppHolder

/**
 * The app's Application (named in the manifest and in com/app/ClassRegistry.java): the
 * [BaseApplication] lifecycle forwarded to [Delegate], which runs [BaseAppInitializer]'s start
 * (channel, ARouter, WorkManager, MMKV, HTTP, SDK, activity tracker, reset scheduler) and the
 * modules of app.clean.sdk.init.ModuleManager.
 */
class ShellApplication : BaseApplication() {

    override fun createDelegate(): BaseAppDelegate = Delegate(this)

    /** The app delegate: [BaseAppInitializer] for this app. */
    class Delegate(application: Application) : BaseAppInitializer(application) {

        private val debuggable: Boolean =
            (application.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0

        private val listener: InitListener by lazy { AppInitListener(AppInfoProvider()) }

        /**
         * The storage helpers read the application from their own holder: set it first. Then the ad
         * SDK wrapper attaches, with the ad registry module (the mediation hub) in place.
         */
        override fun attachContext(context: Context?) {
            StorageAppHolder.init(application)
            super.attachContext(context)
            ModuleHolder.registry = AdServiceImpl()
            AdSdkWrapper.onAttachBaseContext(application, context ?: application)
            AnalyticsHub.getInstance().applicationAttachBaseContext(application, context ?: application)
        }

        override fun getServiceConfig(): ItemRecord = ItemRecord(debuggable)

        override fun getInitListener(): InitListener = listener

        private val router: IntentHandler by lazy { PermissionRouter() }

        /** The app's intent handler: the privacy-gate router of the setup flow. */
        override fun getFragmentHost(): IntentHandler = router

        /**
         * The start: the shared config's parameters (the live wallpaper's preview is the launcher
         * icon, read as the size's width), the ad SDK wrapper following the application and its
         * activities before the modules start, then, in the main process, the host (the keep-alive
         * notification).
         */
        override fun init() {
            ConfigBuilder.getInstance().withParams(
                ConfigParams(size = Size(R.mipmap.ic_launcher, 0), classProvider = Callable { SplashActivity::class.java })
            )
            AdSdkWrapper.initApplication(application)
            super.init()
            if (!ProcessUtils.isOtherProcess(application, ProcessUtils.currentProcessName())) {
                getFragmentHost().onStart(application)
                // Analytics: the event store, its config and upload timer, then the hub's start events.
                EventTracker.getInstance().init(application)
                AnalyticsHub.getInstance().init(application)
            }
        }

        override fun getProcessName(): String {
            val name = ProcessUtils.currentProcessName()
            if (name.isNotEmpty()) return name
            return if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() ?: "" else ""
        }
    }

    /** The app's [AppContextProvider] handed to the SDK at start. */
    private class AppInitListener(provider: AppContextProvider) :
        InitListener, AppContextProvider by provider
}
