package app.clean.sdk

/**
 * Holds a delegate that is made on first use by [create]; subclasses forward their calls to it.
 */
abstract class LazyHolder<T> {

    @Volatile
    private var value: T? = null

    protected abstract fun create(): T

    fun getOrCreate(): T {
        value?.let { return it }
        synchronized(this) {
            value?.let { return it }
            return create().also { value = it }
        }
    }

    fun getDelegate(): T = getOrCreate()

    /** Puts [delegate] in place of the one [create] would make (or made). */
    fun registerLoader(delegate: T) {
        synchronized(this) { value = delegate }
    }

    val realValue: T
        get() = getOrCreate()

    val loaderInstance: T
        get() = getOrCreate()
}
