/*
 * Holds a string key with a suspending block that yields a Boolean, plus a mutable state starting
 * at STATE_PENDING that equality ignores.
 */
package app.data.battery

import com.y.b.hpJx

data class TaskState(val key: String, val block: suspend () -> Boolean) {
    // Not part of equals/hashCode; one of the STATE_ constants.
    var state: Int = STATE_PENDING

    /**
     * Joins two strings from helper calls with key and block, then a closing parenthesis.
     */
    override fun toString(): String {
        return hpJx.oo0OO000(byteArrayOf(), 133) + key +
            o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 223) +
            block + ")"
    }

    companion object {
        const val STATE_PENDING = 1
        const val STATE_ACTIVE = 2
        const val STATE_CLOSED = 3
    }
}
