package app.activity.tracker

import com.tencent.mmkv.MMKV

/**
 * The start's own MMKV value: the time of the first start (millis), set once by
 * [BaseAppInitializer] after MMKV is initialized.
 */
class MmkvStore private constructor() {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    fun getStoredLong(): Long = mmkv.decodeLong(KEY_FIRST_START, 0L)

    fun setStoredLong(value: Long) {
        mmkv.encode(KEY_FIRST_START, value)
    }

    companion object {
        private const val KEY_FIRST_START = "first_start_time"

        private val instance by lazy { MmkvStore() }

        @JvmStatic
        fun getLazyInstance(): MmkvStore = instance
    }
}
