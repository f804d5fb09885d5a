/*
 * Holds one shared, nullable ItemListState for the process; only setHost also triggers an ARouter
 * navigation.
 */
package app.battery.common

import app.sync.model.ItemListState
import com.alibaba.android.arouter.launcher.ARouter
import com.y.nativecodec.NativeStringDecoder

object NavigationHolder {
    private var currentHost: ItemListState? = null
    
    val host: ItemListState?
        get() = currentHost
    
    fun setHost(host: ItemListState) {
        currentHost = host
        // The host is stored before navigating, so the opened destination can already read it
        // through host.
        ARouter.getInstance().build(NativeStringDecoder.decode(byteArrayOf(), 51)).navigation()
    }
    
    fun clearHost() {
        currentHost = null
    }
    
    /**
     * Unlike setHost, this accepts null and does not navigate.
     */
    fun replaceHost(host: ItemListState?) {
        currentHost = host
    }
}
