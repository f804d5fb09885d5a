package app.lifecycle.rx

sealed class ValueHolder<T> protected constructor(
    val value: T? = null,
    val message: String? = null
) {
    open val hasValue: Boolean
        get() = value != null

    abstract val isPlain: Boolean

    abstract val isNamed: Boolean

    abstract val isAbsent: Boolean

    class Plain<T>(value: T) : ValueHolder<T>(value, null) {
        override val isPlain: Boolean = true
        override val isNamed: Boolean = false
        override val isAbsent: Boolean = false
    }

    class Named<T>(
        message: String,
        value: T? = null
    ) : ValueHolder<T>(value, message) {
        override val isPlain: Boolean = false
        override val isNamed: Boolean = true
        override val isAbsent: Boolean = false
    }

    class Absent<T>(value: T? = null) : ValueHolder<T>(value, null) {
        override val isPlain: Boolean = false
        override val isNamed: Boolean = false
        override val isAbsent: Boolean = true
    }

    companion object {
        /** A value that is there: callers name [Plain] also Present. */
        @JvmStatic
        fun <T> Present(value: T): ValueHolder<T> = Plain(value)
    }
}
