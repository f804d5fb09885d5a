/*
 * Holds one process-wide Settings2 with a mutable isEnabled flag, created on the first
 * getInstance() call.
 */
package app.analytics.core

import com.y.nativecodec.NativeStringDecoder

class Settings2 private constructor() {

    var isEnabled: Boolean = false

    companion object {

        @JvmField
        val DEFAULT_KEY: String = NativeStringDecoder.decode(byteArrayOf(), 131)
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls share one
         * instance.
         */
        private val instanceLazy = lazy {
            Settings2()
        }

        @JvmStatic
        fun getInstance(): Settings2 {
            return instanceLazy.value
        }
    }
}
