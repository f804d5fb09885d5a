/*
 * Wraps a single private SharedPreferences file. The file is opened on first use through the
 * application held by AppHolder. Every write goes through edit2, which takes an editor, applies
 * one change and saves it with apply(), and then returns the value it was given. Booleans are
 * stored as the ints 1 and 0, and objects that are not text are stored as Gson JSON strings.
 */
package app.cache.store2

import android.content.Context
import android.content.SharedPreferences
import app.common.text.codec.strings.StringDecoder
import app.ui.base2.BuildInfo.AppHolder
import com.google.gson.Gson

object PrefsStore {
    private val preferencesLazy: Lazy<SharedPreferences> = lazy { AppHolder.application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 193), Context.MODE_PRIVATE) }
    private inline val preferences: SharedPreferences
        get() = preferencesLazy.value
    /**
     * Each read calls edit() again and so yields a new Editor; changes only take effect if they
     * are made and applied on that same instance, as edit2 does.
     */
    private val shareprefs: SharedPreferences.Editor
        get() {
            return preferences.edit()
        }
    private val gson: Gson
        get() {
            return AppHolder.provider.gson
        }

    fun delete(key: String): Boolean {
        edit2 {
            it.remove(key)
        }
        // The result is true whether or not the key existed, because apply() reports no outcome.
        return true
    }

    fun getString4(key: String): String {
        // A missing key returns "" rather than null.
        return preferences.getString(key, "")?:""
    }

    fun putObject(key: String, value: Any): String {
        // A CharSequence is stored as plain text, not as a JSON string literal.
        return putString(key, if (value is CharSequence) value.toString() else gson.toJson(value))
    }
    
    fun putString(key: String, value: String): String {
        edit2 {
            it.putString(key, value)
        }
        return value
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        edit2 {
            it.putInt(key, if (value) 1 else 0)
        }
        return value
    }

    fun putInt(key: String, value: Int): Int {
        edit2 {
            it.putInt(key, value)
        }
        return value
    }

    fun putLong(key: String, value: Long): Long {
        edit2 {
            it.putLong(key, value)
        }
        return value
    }

    fun getInt3(key: String, def: Int = 0) = preferences.getInt(key, def)
    fun getIntOrDefault(key: String, def: Int): Int = getInt3(key, def)
    /**
     * Reads through getInt because putBoolean writes ints: putBoolean(k, true) stores 1, which
     * reads back as true. A key holding a real boolean would make getInt throw ClassCastException.
     */
    fun getBoolean(key: String, def: Boolean = false) = preferences.getInt(key, if (def) 1 else 0) != 0
    fun getLong3(key: String, def: Long = 0): Long = preferences.getLong(key, def)
    fun getInt(key: String, def: Int = 0): Int = getInt3(key, def)
    fun getLong(key: String, def: Long = 0): Long = getLong3(key, def)
    private inline fun edit2(action: (SharedPreferences.Editor) -> Unit) {
        shareprefs.apply {
            action(this)
            // apply() updates memory at once and writes to disk in the background, so a read
            // straight after a put already sees the new value.
            apply()
        }
    }
}
