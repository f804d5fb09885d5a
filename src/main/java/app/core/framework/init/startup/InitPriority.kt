package app.core.framework.init.startup

import app.main.startup.sdk.init.InitPriority as Order

/** Order of a module initializer, as [Order] gives it. */
enum class InitPriority(private val order: Order) {
    DEFAULT(Order.Default);

    val value: Int
        get() = order.priority()
}
