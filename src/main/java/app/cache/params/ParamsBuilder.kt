/*
 * Process-wide string map of parameters, reached through get(); each mutator returns the same
 * builder so calls can be chained.
 */
package app.cache.params

import androidx.collection.ArrayMap
import app.common.text.codec.strings.StringDecoder

class ParamsBuilder private constructor() {

    private val paramsMap: MutableMap<String, String> = ArrayMap()

    /**
     * Returns paramsMap itself, not a copy, so later put calls show through to anyone holding
     * params.
     */
    val params: Map<String, String>
        get() = paramsMap

    fun put(key: String, value: String): ParamsBuilder = apply {
        paramsMap[key] = value
    }

    fun replaceAll(map: Map<String, String>): ParamsBuilder = apply {
        // Clearing first leaves exactly the given entries, while putAll below keeps old keys and
        // overwrites duplicates.
        paramsMap.clear()
        paramsMap.putAll(map)
    }

    fun putAll(map: Map<String, String>): ParamsBuilder = apply {
        paramsMap.putAll(map)
    }


    companion object {
        private val lazyInstance by lazy { ParamsBuilder() }

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 191)

        @JvmStatic
        fun get(): ParamsBuilder = lazyInstance
    }
}
