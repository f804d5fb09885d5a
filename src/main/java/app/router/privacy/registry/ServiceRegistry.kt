/*
 * On first access, merges every ServiceProvider that DRouter finds into one shared map, then
 * answers lookups by key with a typed result.
 */
package app.router.privacy.registry

import app.router.global.GlobalState
import app.logging.Logger2
import com.didi.drouter.api.DRouter

object ServiceRegistry {

    @JvmField
    val services = HashMap<String, Any>()

    init {
        kotlin.run {
            // 合并所有已注册提供者的配置
            val list = DRouter.build(ServiceProvider::class.java).getAllService()
            for (provider in list) {
                // If two providers share a key, the provider merged later overwrites the earlier
                // value.
                services.putAll(provider.services)
            }
            val msg = "GlobalAppConfig:$services"
            if (GlobalState.DEBUG) {
                Logger2.debug("component", msg)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? {
        // A missing key gives null. Because T is erased, a wrong T only fails later, where the
        // caller uses the value.
        return services[key] as? T
    }
}
