/*
 * Keeps one app-wide store of typed values in a private SharedPreferences file named from the
 * package name plus a decoded suffix. initialize must run once before any accessor, or getPrefs
 * fails. Each accessor decodes its key on every call through StringDecoder or NativeStringDecoder.
 * A value is read back only by a getter whose decoder call yields the same key, regardless of the
 * letter in the method names. Absent keys return -1 for ints, 0 for longs and an empty string for
 * strings.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

class AppPrefs private constructor() {
        private var prefs: SharedPreferences? = null

        fun initialize(context: Context) {
            // Later calls are ignored, so the first Context passed decides the file and later
            // contexts are never used.
            if (prefs != null) return
            val packageName = context.packageName
            // MODE_PRIVATE limits the file to this app's user ID.
            prefs = context.getSharedPreferences(packageName + StringDecoder.decode(byteArrayOf(), 252), Context.MODE_PRIVATE)
        }

        private fun getPrefs(): SharedPreferences {
            // Throws NullPointerException if initialize has not run yet.
            return prefs!!
        }

        companion object {
            /**
             * Kotlin's default synchronized lazy builds exactly one instance, even if several
             * threads ask for it at the same time.
             */
            private val instanceLazy = lazy { AppPrefs() }
            /**
             * Lets Java callers use AppPrefs.getInstance().
             */
            @JvmStatic
            val instance: AppPrefs get() = instanceLazy.value
        }

        fun putStringA(value: String) {
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // write failure is never reported to the caller.
            getPrefs().edit().putString(NativeStringDecoder.decodeString(byteArrayOf(), 188), value).apply()
        }

        /**
         * -1 marks a missing key; getInt throws ClassCastException if the key holds a non-int
         * value.
         */
        fun getIntA(): Int = getPrefs().getInt(NativeStringDecoder.decodeString(byteArrayOf(), 116), -1)

        /**
         * 0L is returned both for a missing key and for a stored zero, so callers cannot tell them
         * apart.
         */
        fun getLongA(): Long = getPrefs().getLong(NativeStringDecoder.decodeString(byteArrayOf(), 46), 0L)

        fun putStringB(value: String) {
            getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 252), value).apply()
        }

        /**
         * getString returns the non-null default when the key is absent, so this non-null
         * assertion holds unless a null was stored.
         */
        fun getStringA(): String = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 128), "")!!

        fun getIntB(): Int = getPrefs().getInt(StringDecoder.decode(byteArrayOf(), 163), -1)

        fun getStringB(): String = getPrefs().getString(NativeStringDecoder.decodeString(byteArrayOf(), 6), "")!!

        fun getStringC(): String = getPrefs().getString(NativeStringDecoder.decodeString(byteArrayOf(), 85), "")!!

        fun putStringC(value: String) {
            getPrefs().edit().putString(NativeStringDecoder.decodeString(byteArrayOf(), 61), value).apply()
        }

        fun putIntA(value: Int) {
            getPrefs().edit().putInt(NativeStringDecoder.decodeString(byteArrayOf(), 77), value).apply()
        }

        fun putLongA(value: Long) {
            getPrefs().edit().putLong(NativeStringDecoder.decodeString(byteArrayOf(), 156), value).apply()
        }

        fun getStringD(): String = getPrefs().getString(NativeStringDecoder.decodeString(byteArrayOf(), 249), "")!!

        fun putStringD(value: String) {
            getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 251), value).apply()
        }

        fun getStringE(): String = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 108), "")!!

        fun getStringF(): String = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 78), "")!!

        fun getIntC(): Int = getPrefs().getInt(StringDecoder.decode(byteArrayOf(), 225), -1)

        fun getStringG(): String = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 186), "")!!

        fun putStringE(value: String) {
            getPrefs().edit().putString(NativeStringDecoder.decodeString(byteArrayOf(), 170), value).apply()
        }

        fun putIntB(value: Int) {
            getPrefs().edit().putInt(NativeStringDecoder.decodeString(byteArrayOf(), 93), value).apply()
        }

        fun getStringH(): String = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 129), "")!!

        fun putLongB(value: Long) {
            getPrefs().edit().putLong(StringDecoder.decode(byteArrayOf(), 87), value).apply()
        }

        fun putStringF(value: String) {
            getPrefs().edit().putString(NativeStringDecoder.decodeString(byteArrayOf(), 191), value).apply()
        }

        fun putLongC(value: Long) {
            getPrefs().edit().putLong(StringDecoder.decode(byteArrayOf(), 50), value).apply()
        }

        fun putStringG(value: String) {
            getPrefs().edit().putString(NativeStringDecoder.decodeString(byteArrayOf(), 166), value).apply()
        }

        fun getStringI(): String = getPrefs().getString(NativeStringDecoder.decodeString(byteArrayOf(), 70), "")!!

        fun getStringJ(): String = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 173), "")!!

        fun putStringH(value: String) {
            getPrefs().edit().putString(NativeStringDecoder.decodeString(byteArrayOf(), 140), value).apply()
        }

        fun putStringI(value: String) {
            getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 62), value).apply()
        }

        fun getLongB(): Long = getPrefs().getLong(NativeStringDecoder.decodeString(byteArrayOf(), 37), 0L)

        fun getLongC(): Long = getPrefs().getLong(NativeStringDecoder.decodeString(byteArrayOf(), 64), 0L)

        fun putStringJ(value: String) {
            getPrefs().edit().putString(NativeStringDecoder.decodeString(byteArrayOf(), 151), value).apply()
        }

        fun putStringK(value: String) {
            // This call passes the same arguments to StringDecoder.decode as getStringF, so
            // getStringF reads what this method writes.
            getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 78), value).apply()
        }

        fun getStringK(): String = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 204), "")!!

        fun putIntC(value: Int) {
            getPrefs().edit().putInt(NativeStringDecoder.decodeString(byteArrayOf(), 214), value).apply()
        }
    }
