package com.garrilix.dmh

import android.app.Application
import android.content.Context
import o0OoO0oo.o0oooo.oooO0000.oo0OO000.livedata.StatusMonitor as LiveStateManager
import app.binding.generated.AppSdk
import app.feed.remote.FontScaleConfig
import app.clean.util.function.StatusValue
import app.fontscale.config.session.CpuAdSetting
import com.google.gson.Gson
import com.y.nativecodec.NativeStringDecoder

/**
 * App初始化器
 *
 * 启用时注册SDK初始化状态监听，并配置字体缩放的标签和级别范围。
 *
 * 注册的内容包括：
 * - SDK初始化状态监听，初始化完成后启动实时状态管理器
 * - 字体缩放配置，用于设置应用字体缩放的标签和范围
 */
class AppInitializer : app.clean.sdk.init.AppInitializer {

    /**
     * 应用启动时调用
     */
    override fun onCreateApp(application: Application) {}

    /**
     * 附加应用上下文时调用
     */
    override fun onAttachApp(application: Application) {}

    /**
     * 使用上下文初始化应用
     *
     * @param application 应用实例
     * @param context 应用上下文
     * @param debug 是否为调试模式
     */
    override fun initWithContext(application: Application, context: Context, debug: Boolean) {
    }

    /**
     * 使用优先级初始化应用
     *
     * @param application 应用实例
     * @param priority 初始化优先级
     */
    override fun initWithPriority(application: Application, priority: Int) {
    }

    override fun getPriority(): Int {
        return 0
    }

    /**
     * 是否为调试模式
     *
     * @param application 应用实例
     * @param debug 是否为调试模式
     */
    override fun initWithDebug(application: Application, debug: Boolean) {
        if (!debug) {
            return
        }
        val sdk = AppSdk
        // SDK初始化完成后启动实时状态管理器
        sdk.getInitializedLiveData().observeForever { initialized ->
            if (!initialized) {
                return@observeForever
            }
            LiveStateManager.start()
        }
        // 设置字体缩放配置的标签为设备型号
        FontScaleConfig.getInstance().label = sdk.deviceModel
        // 设置字体缩放配置的最小级别为1
        FontScaleConfig.getInstance().minLevel = 1
        // 设置字体缩放配置的最大级别为3
        FontScaleConfig.getInstance().maxLevel = 3
        // The content setting (a run-time setting holding its JSON), which the content pages wait on
        runCatching { Gson().fromJson(sdk.getConfigValue(CpuAdSetting.STRING_ONE), CpuAdSetting::class.java) }.getOrNull()
            ?.let { FontScaleConfig.getInstance().stateLiveData.postValue(StatusValue.ofPayload(it)) }
        app.feed.remote.SessionManager.setInstance(app.content.page.ContentSlotHost())
    }

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 169)
    }
}
