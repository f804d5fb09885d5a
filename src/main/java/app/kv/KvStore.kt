/*
 * A string-only key-value contract that MmkvStore implements and KvStoreProxy forwards to.
 */
package app.kv

interface KvStore {

    fun getString(key: String, defaultValue: String): String

    fun putString(key: String, value: String)
}
