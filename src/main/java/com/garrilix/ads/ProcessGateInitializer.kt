/*
 * Registers a per-TabSpec filter on the ConfigManager singleton, but only when initWithDebug runs
 * with debug set to true. Each verdict depends on whether AppSdk is initialized, whether
 * UsageLimiter is blocking, the SDK channel and the tab's type. Every verdict is logged. The other
 * lifecycle callbacks do nothing, and the priority is fixed at 0.
 */
package com.garrilix.ads

import android.app.Application
import android.content.Context
import app.binding.generated.AppSdk
import app.clean.sdk.init.AppInitializer
import app.device.check2.UsageLimiter
import app.logging.Logger2
import app.request.ConfigManager
import app.request.config.TabSpec
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

/**
 * 进程门控初始化器类，实现了AppInitializer接口。
 * 启用时向配置管理器注册过滤器，根据SDK状态、渠道和标签类型决定是否放行。
 */
class ProcessGateInitializer : AppInitializer {

    /**
     * 初始化方法，启用时设置配置管理器的过滤器。
     * @param application 应用程序实例
     * @param debug 是否为调试模式
     */
    override fun initWithDebug(application: Application, debug: Boolean) {
        // With debug false, no filter is set and ConfigManager is left untouched.
        if (!debug) {
            return
        }
        val instance = ConfigManager.getInstance()
        // The lambda runs later, once for each TabSpec handed to the filter, and its last
        // expression is the verdict.
        instance.setFilter { tabSpec: TabSpec ->
            // 根据SDK状态、渠道和标签类型判断是否放行，并记录结果
            val sdk = AppSdk
            // An uninitialized SDK always yields false, so no tab passes before init.
            val allowed = if (sdk.isInitialized()) {
                // While the limiter blocks, the channel and type check is skipped and SDK
                // readiness alone decides.
                if (UsageLimiter.isBlocked()) {
                    sdk.isReady
                } else {
                    // A channel without the decoded prefix and a type equal to either decoded
                    // value gives false; a channel with the prefix passes any type.
                    if (sdk.getChannel().startsWith(
                            NativeStringDecoder.decodeString(byteArrayOf(), 227)
                        ).not() && (tabSpec.type == NativeStringDecoder.decodeString(byteArrayOf(), 55) || tabSpec.type == StringDecoder.decode(
                            byteArrayOf(),
                            124
                        ))
                    ) {
                        false
                    } else {
                        true
                    }
                }
            } else {
                false
            }
            // Logs at emergency level for every verdict, including the label and isReady even when
            // readiness played no part.
            Logger2.logEmergency(NativeStringDecoder.decodeString(byteArrayOf(), 68) + allowed + StringDecoder.decode(byteArrayOf(), 160) + tabSpec.label + StringDecoder.decode(
                byteArrayOf(), 169
            )
                    + sdk.isReady
            )
            allowed
        }
    }

    /**
     * 获取初始化优先级，固定为0
     * @return 初始化优先级
     */
    override fun getPriority(): Int {
        // Fixed at 0 regardless of input.
        return 0
    }

    /**
     * 初始化方法，接受初始化优先级参数，当前实现为空方法
     * @param application 应用程序实例
     * @param priority 初始化优先级
     */
    override fun initWithPriority(application: Application, priority: Int) {}

    /**
     * 初始化方法，接受上下文和调试模式参数，当前实现为空方法
     * @param application 应用程序实例
     * @param context 上下文对象
     * @param debug 是否为调试模式
     */
    override fun initWithContext(application: Application, context: Context, debug: Boolean) {}

    /**
     * 应用创建时的回调方法，当前实现为空方法
     * @param application 应用程序实例
     */
    override fun onCreateApp(application: Application) {}

    /**
     * 应用附加时的回调方法，当前实现为空方法
     * @param application 应用程序实例
     */
    override fun onAttachApp(application: Application) {}
}
