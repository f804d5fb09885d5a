package app.platform.runtime.env.config

/** Fixed names that WindowUtils looks up among Activity's members. */
object AppEnvironment {
    object LookupStrings {
        @JvmStatic
        fun getInnerClassName(): String = "translucent_listener"

        @JvmStatic
        fun getTargetMethodName(): String = "to_translucent"
    }
}
