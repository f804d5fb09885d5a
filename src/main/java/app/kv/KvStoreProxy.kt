package app.kv

import android.content.Context
import com.tencent.mmkv.MMKV

class KvStoreProxy : KvStore {

    private val delegate: KvStore by lazy {
        MmkvStore()
    }

    override fun getString(key: String, defaultValue: String): String {
        return delegate.getString(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        delegate.putString(key, value)
    }

    companion object {
        /**
         * Built on first value read; Kotlin's default lazy makes that creation thread-safe.
         */
        val sharedInstance: Lazy<KvStoreProxy> = lazy { KvStoreProxy() }

        /** Sets up the MMKV storage the proxy's store lives in, for [context]'s app. */
        @JvmStatic
        fun init(context: Context) {
            MMKV.initialize(context)
        }
    }
}
