/*
 * Registers, through DRouter's @Service, a NamedItem entry for the Wi-Fi speed feature. It holds a
 * localized name, a tag, a type code, two drawable ids and the home fragment's route.
 */
package app.wifispeed.ui

import app.model.NamedItem
import app.router.global.AppInject
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Service

@Service(function = [NamedItem::class])
class WifiSpeedService : NamedItem {

    override fun getName(): String = AppInject.app.resources.getString(R.string.l4f)

    override fun getTag(): String = "wifi_speed"

    override fun getType(): Int = 40004

    override fun getPriority(): Int {
        return R.drawable.ov7
    }

    override fun getStatus(): Int {
        return R.drawable.t3x
    }

    override fun describe(): String {
        // This matches the @Router path on WifiSpeedHomeFragment.
        return "/wifi_speed/fragment/home"
    }
}
