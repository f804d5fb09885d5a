/*
 * Treats one key of a SharedPrefsStore as an on/off flag that reads false until set.
 */
package app.preferences

class PrefFlag(val key: String, private val store: SharedPrefsStore) {
        fun isSet(): Boolean = store.getBoolean(key, false)
        fun isUnset(): Boolean = !isSet()
        fun set(value: Boolean) = store.putBoolean(key, value)
        fun enable() = set(true)
        fun disable() = set(false)
    }
