package app.animation.controller

/**
 * Which flow types have shown their result card in this process: a type's card shows its own texts the
 * first time and the page's second texts (the notice's author and tag) after that.
 */
object DefaultEntry {

    private val shown = HashSet<Int>()

    /** True once the type's own texts have been shown. */
    fun isHidden(type: Int): Boolean = synchronized(shown) { type in shown }

    /** Every type may change its texts after the first show. */
    fun needsFallback(type: Int): Boolean = true

    fun markShown(type: Int) {
        synchronized(shown) { shown.add(type) }
    }
}
