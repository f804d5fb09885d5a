package app.lifecycle.rx

sealed class ValueHolder<out T> protected constructor(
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

        /** A failure with its message: callers name [Named] also Error. */
        @JvmStatic
        fun <T> Error(message: String): ValueHolder<T> = Named(message)

        /** No value (none asked for yet, or still on its way): callers name [Absent] Initial and Loading. */
        @JvmField
        val Initial: ValueHolder<Nothing> = Absent()

        @JvmField
        val Loading: ValueHolder<Nothing> = Absent()
    }
}
