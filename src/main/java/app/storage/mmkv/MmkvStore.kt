package app.storage.mmkv

import android.os.Parcelable
import app.preferences2.KeyValueStore
import app.storage.util.JsonUtils
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * KeyValueStore的MMKV实现。
 */
internal class MmkvStore : KeyValueStore {

    private val lazyMmkv: MMKV by lazy {
        MMKV.mmkvWithID(o0OoO0oo.o0OoO0oo.o0OoOo0o.oo0OO000.oo0OO000.oo0OO000.oo0OO000(byteArrayOf(), 118))
    }

    /**
     * 统一的并且经过延迟初始化的 MMKV 实例获取入口。
     */
    private val mmkv: MMKV
        get() = lazyMmkv

    /**
     * 存入 Int
     */
    override fun setInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 Long
     */
    override fun setLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 Float
     */
    override fun setFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 Double
     */
    override fun setDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 Boolean
     */
    override fun setBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 String
     */
    override fun setString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 ByteArray
     */
    override fun setBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 Parcelable 对象。
     */
    override fun setParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    /**
     * 存入 Serializable 对象。
     * 内部使用 JSON 序列化为 String 存储。
     */
    override fun setSerializable(key: String, value: Serializable) {
        // 1. 使用委托 JsonUtils 将对象转换为 JSON 字符串。
        val json = JsonUtils.toJson2(value)
        // 2. 如果转换结果非空，则存入。
        if (!json.isNullOrEmpty()) {
            setString(key, json)
        }
    }

    /**
     * 获取 Int
     */
    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    /**
     * 获取 Long
     */
    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    /**
     * 获取 Float
     */
    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }

    /**
     * 获取 Double
     */
    override fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }

    /**
     * 获取 Boolean
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    /**
     * 获取 String
     */
    override fun getString(key: String, defaultValue: String): String {
        // getString 的返回值可能为空，使用 Elvis 操作符提供默认值。
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    /**
     * 获取 ByteArray
     */
    override fun getBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    /**
     * 获取 Parcelable 对象
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // MMKV.decodeParcelable 返回一个可空的 Parcelable。
        val parcelable = mmkv.decodeParcelable(key, clazz)
        return parcelable
    }

    /**
     * 获取 Serializable 对象。
     * 从 JSON 反序列化而来。
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // 1. 从存储中获取 JSON 字符串。
        val json = getString(key, "")

        // 2. 使用委托 JsonUtils 将 JSON 字符串解析为对象。
        return JsonUtils.fromJson2(json, clazz)
    }

    /**
     * 移除指定键的存储。
     */
    override fun remove(key: String) {
        mmkv.remove(key)
    }

    /**
     * 清除所有存储。
     */
    override fun clearAll() {
        mmkv.clearAll()
    }
}
