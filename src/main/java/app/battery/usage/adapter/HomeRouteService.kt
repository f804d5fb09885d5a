package app.battery.usage.adapter

import app.battery.router.global.AppInject
import app.model.NamedItem
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Service

@Service(function = [NamedItem::class])
class HomeRouteService : NamedItem {
    override val name: String
        get() = AppInject.app.resources.getString(R.string.n7g)
    override val tag: String
        get() = ""
    override val type: Int
        get() = 30006
    override val path: String
        get() = "/bat_home/fragment/home"
    override val priority: Int
        get() = R.drawable.tcy
    override val status: Int
        get() = R.drawable.my9
}
