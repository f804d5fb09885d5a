/*
 * Keeps flags as ints in a private preferences file that is opened on first use and named from the
 * package name plus a decoded suffix.
 */
package app.preferences

import android.content.Context
import com.y.nativecodec.NativeStringDecoder

class SharedPrefsStore(private val context: Context) {
        private val prefsLazy = lazy {
            val packageName = context.packageName
            context.getSharedPreferences(packageName + NativeStringDecoder.decodeString(byteArrayOf(), 23), Context.MODE_PRIVATE)
        }

        private val prefs get() = prefsLazy.value

        // Booleans are kept as 0/1 ints.
        fun putBoolean(key: String, value: Boolean) {
            prefs.edit().putInt(key, if (value) 1 else 0).apply()
        }

        /**
         * Any nonzero int reads as true. A missing key returns the default, for example false
         * becomes 0 and reads back as false.
         */
        fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getInt(key, if (defaultValue) 1 else 0) != 0

        /**
         * Separates a flag that was never written from one set to false, which getBoolean cannot
         * do.
         */
        fun contains(key: String): Boolean = prefs.contains(key)
    }
