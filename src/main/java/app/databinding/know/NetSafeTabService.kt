/*
 * Registers a NamedItem through the DRouter @Service annotation, and each getter returns a fixed
 * value. describe() returns the same path that TipHomeFragment is routed at.
 */
package app.databinding.know

import app.router.global.AppInject
import app.model.NamedItem
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Service

@Service(function = [NamedItem::class])
class NetSafeTabService : NamedItem {
    override fun getTag(): String {
        return "know_net_safe"
    }

    override fun getType(): Int {
        return 12003
    }

    override fun getName(): String {
        // Looked up from the application resources held by AppInject on every call.
        return AppInject.app.resources.getString(R.string.jvf)
    }

    override fun describe(): String {
        return "/common/know/tab/net_safe"
    }

    /**
     * Returns a drawable resource id, not a computed number.
     */
    override fun getPriority(): Int {
        return R.drawable.tzs
    }

    override fun getStatus(): Int {
        return R.drawable.gae
    }
}
