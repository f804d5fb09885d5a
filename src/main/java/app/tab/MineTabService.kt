/*
 * Registers a NamedItem service whose name comes from a string resource, with an empty tag, a
 * fixed type and the "/mine/tab" path.
 */
package app.tab

import app.router.global.GlobalState
import app.model.NamedItem
import com.android.rich.mean.battery.R
import com.didi.drouter.annotation.Service

@Service(
    function = [NamedItem::class],
)
class MineTabService: NamedItem {
    override fun getName(): String {
        return GlobalState.app.resources.getString(R.string.y5a)
    }

    override fun getTag(): String {
        return ""
    }

    override fun getType(): Int {
        // This 10088 differs from HomeTabService's 10086, while both return the same path.
        return 10088
    }

    override fun describe(): String {
        return "/mine/tab"
    }

    /**
     * Both getPriority and getStatus return drawable resource ids, not ranks.
     */
    override fun getPriority(): Int {
        return R.drawable.kn_
    }

    override fun getStatus(): Int {
        return R.drawable.by_
    }
}
