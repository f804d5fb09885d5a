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
class HomeTabService: NamedItem {
    override fun getName(): String {
        return GlobalState.app.resources.getString(R.string.h_k)
    }

    override fun getTag(): String {
        return ""
    }

    override fun getType(): Int {
        // This 10086 differs from MineTabService's 10088, while both return the same path.
        return 10086
    }

    override fun describe(): String {
        return "/mine/tab"
    }

    /**
     * Both getPriority and getStatus return drawable resource ids, not ranks.
     */
    override fun getPriority(): Int {
        return R.drawable.s78
    }

    override fun getStatus(): Int {
        return R.drawable.ibi
    }
}
