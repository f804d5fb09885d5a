/*
 * Keeps strings in one MMKV instance with ID "modular:kv", opened lazily on first access.
 * MMKV.initialize must already have run, as KvStoreProxy.init does.
 */
package app.kv

import com.tencent.mmkv.MMKV

class MmkvStore : KvStore {

    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID("modular:kv", 2)
    }

    override fun getString(key: String, defaultValue: String): String {
        // The elvis operator also covers a null decode result.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }
}
