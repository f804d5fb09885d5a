package com.torrarex

import android.app.Application
import android.content.Context
import app.sdk.core.image.loader.ImageLoaderProvider
import app.clean.sdk.init.AppInitializer
import app.sdk.core.init.startup.Priority
import app.image.loader.glide.GlideImageLoader

/**
 * 初始化器。
 *
 * 在 [initWithContext] 阶段且标志为 true 时注册 Glide 图片加载器。
 */
class StartupInitializer : AppInitializer {

    override fun getPriority(): Int = Priority.DEFAULT.value()

    override fun onAttachApp(app: Application) {
        // attach 阶段无需要初始化的内容
    }

    override fun onCreateApp(app: Application) {
        // create 阶段无需要初始化的内容
    }

    override fun initWithDebug(app: Application, debug: Boolean) {
        // debug 阶段无需要初始化的内容
    }

    override fun initWithPriority(app: Application, priority: Int) {
        // priority 阶段无需要初始化的内容
    }

    override fun initWithContext(app: Application, context: Context, delay: Boolean) {
        if (!delay) return
        // 注册 Glide 图片加载器
        ImageLoaderProvider.default().registerLoader(GlideImageLoader())
    }
}
