package app.core.base.mapper2

/** Fixed names of the analytics config. */
object AppEnvironment {
    object LookupStrings {
        @JvmStatic
        fun firstString(): String = "config_first"

        @JvmStatic
        fun secondString(): String = "config_second"
    }
}
