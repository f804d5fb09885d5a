/*
 * Lazily builds a ValueProvider through ServiceBuilder the first time tabItemLazy.value is read;
 * later reads return the same instance.
 */
package app.tab.registry

import app.router.provider.ValueProvider
import app.router.core.service.ServiceBuilder

object TabRegistry {
    val tabItemLazy = lazy {
        val builder = ServiceBuilder(ValueProvider::class.java)
        // 别名为空时不设置
        if ("".isNotEmpty()) {
            builder.params.alias = ""
        }
        return@lazy builder.create() as ValueProvider
    }
}
