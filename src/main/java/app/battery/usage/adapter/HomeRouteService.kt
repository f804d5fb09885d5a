/*
 * Registers a DRouter NamedItem service that describes the battery home screen. It returns a name
 * string resource, an empty tag, type 30006, the home fragment's route path, and drawable resource
 * ids from getPriority and getStatus.
 */
package app.battery.usage.adapter

import app.router.global.AppInject
import app.model.NamedItem
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Service

@Service(function = [NamedItem::class])
class HomeRouteService : NamedItem {
    override fun getName(): String = AppInject.app.resources.getString(R.string.n7g)

    override fun getTag(): String = ""

    override fun getType(): Int = 30006

    override fun describe(): String = "/bat_home/fragment/home"

    override fun getPriority(): Int = R.drawable.tcy

    override fun getStatus(): Int = R.drawable.my9
}
