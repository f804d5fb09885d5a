package app.sdk.core.init.startup

import app.main.startup.sdk.init.InitPriority

/** Order of a module initializer, as [InitPriority] gives it. */
enum class Priority(private val priority: InitPriority) {
    DEFAULT(InitPriority.Default);

    fun value(): Int = priority.priority()
}
