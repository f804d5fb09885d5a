package com.torrarex

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import o0OoO0oo.o0oooo.oooO0000.oo0OO000.lifecycle.RecentsExcluder

/**
 * Activity 生命周期回调初始化器。
 *
 * 在 [initWithDebug] 中当 debug 为 true 时向 Application 注册 [RecentsExcluder]。
 */
class ActivityTrackerInitializer : AppInitializer {

    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun onAttachApp(app: Application) {
        // attach 阶段无需要初始化的内容
    }

    override fun onCreateApp(app: Application) {
        // create 阶段无需要初始化的内容
    }

    override fun initWithDebug(app: Application, debug: Boolean) {
        if (!debug) return
        // 仅在 debug 为 true 时注册 Activity 生命周期回调
        app.registerActivityLifecycleCallbacks(RecentsExcluder())
    }

    override fun initWithPriority(app: Application, priority: Int) {
        // priority 阶段无需要初始化的内容
    }

    override fun initWithContext(app: Application, context: Context, delay: Boolean) {
        // context 阶段无需要初始化的内容
    }
}
