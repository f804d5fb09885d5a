package app.battery.common

import app.sync.model.ItemListState
import app.routing.core.api.launcher.Router2
import com.y.nativecodec.NativeStringDecoder

object NavigationHolder {
    private var currentHost: ItemListState? = null
    
    val host: ItemListState?
        get() = currentHost
    
    fun setHost(host: ItemListState) {
        currentHost = host
        Router2.getInstance().path(NativeStringDecoder.decode(byteArrayOf(), 51)).navigation()
    }
    
    fun clearHost() {
        currentHost = null
    }
    
    fun replaceHost(host: ItemListState?) {
        currentHost = host
    }
}
