package app.support.kit.shared.core.navigation.holder

import java.lang.ref.WeakReference

/** Holds a screen weakly while navigation work runs for it. */
class Holder<T>(value: T) {
    private val ref = WeakReference(value)

    fun get(): T? = ref.get()
}

fun <T> holderOf(value: T): Holder<T> = Holder(value)
