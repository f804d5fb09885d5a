/*
 * Pairs a named suspending check with a mutable state that starts as STATE_IDLE.
 */
package app.detail.nav

data class Probe(
    val name: String,
    val check: suspend () -> Boolean
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var state = STATE_IDLE

    companion object {
        const val STATE_IDLE = 1
        const val STATE_CHECKING = 2
        const val STATE_DONE = 3
    }
}
