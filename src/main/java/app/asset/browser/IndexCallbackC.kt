/*
 * Forwards each invoked index to onIndexChanged, whose body does nothing.
 */
package app.asset.browser

object IndexCallbackC : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        onIndexChanged(index)
    }
    fun onIndexChanged(index: Int) {
    }
}
