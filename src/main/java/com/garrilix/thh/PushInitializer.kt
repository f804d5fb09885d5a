package com.garrilix.thh

import android.app.Application
import android.content.Context
import app.analytics.events.EventReporter
import app.cache.params.LogProxy as ReporterRegistry
import app.main.startup.sdk.init.InitPriority

/**
 * 初始化器类，实现AppInitializer接口
 * 在带上下文的初始化阶段启用时，向注册表设置EventReporter
 */
class PushInitializer : app.clean.sdk.init.AppInitializer {

    /**
     * 调试模式初始化回调，当前实现为空方法
     * @param application Application实例
     * @param isDebug 是否为调试模式
     */
    override fun initWithDebug(application: Application, isDebug: Boolean) {}

    /**
     * 应用创建时的回调方法
     * @param application Application实例
     */
    override fun onCreateApp(application: Application) {}

    /**
     * 应用附加到系统时的回调方法
     * @param application Application实例
     */
    override fun onAttachApp(application: Application) {}

    /**
     * 获取初始化优先级
     * @return 优先级值，用于确定初始化执行顺序
     */
    override fun getPriority(): Int {
        return InitPriority.defaultPriority()
    }

    /**
     * 根据优先级初始化，当前实现为空方法
     * @param application Application实例
     * @param priority 初始化优先级
     */
    override fun initWithPriority(application: Application, priority: Int) {}

    /**
     * 使用上下文初始化，启用时设置事件上报器
     * @param application Application实例
     * @param context Context实例
     * @param isDebug 是否为调试模式
     */
    override fun initWithContext(application: Application, context: Context, isDebug: Boolean) {
        if (!isDebug) {
            return
        }
        val manager = ReporterRegistry.getInstance()
        manager.registerLoader(EventReporter())
    }
}
