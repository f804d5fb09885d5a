/*
 * Describes one action item whose step sequence first kills background apps and then pauses, and
 * whose fragment reports a state back into the item. createFragment wraps the caller's callback so
 * the state ChargeTipFragment reports is stored in type before the callback is forwarded.
 * getPageLoader reads type and builds a fresh step list, but both branches add the same items, so
 * the list is the same for either value. createPage supplies the fixed menu entry, with id 5 and
 * priority 17.
 */
package app.battery.task

import androidx.fragment.app.Fragment
import app.cache.pages.ActionItem
import app.clean.util.function.TripleConsumer
import app.crash.ProcessManager
import app.data.battery.MenuEntry
import app.data.battery.StepGroup
import app.data.battery.TaskState
import app.ui.chargetip.ChargeTipFragment
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.delay
import app.common.text.codec.strings.StringDecoder

class AppEntry : ActionItem() {
    /**
     * Starts at 1 and is overwritten by each state the charge tip fragment reports; getPageLoader
     * reads it.
     */
    var type = 1
    /**
     * Returns a new list on every call, so separate step groups never share TaskState objects.
     */
    private fun buildItems(): MutableList<TaskState> {
        val list = mutableListOf<TaskState>()
        val stepsString1 = StringDecoder.decodeString(byteArrayOf(), 95)
        // The step lambda suspends: it kills background apps, waits 700 ms, then returns true.
        list.add(TaskState(stepsString1) {
            ProcessManager.killBackgroundApps()
            delay(700)
            true
        })


        val stepsString4 = StringDecoder.decodeString(byteArrayOf(), 52)
        // This step does no work of its own; it only waits 700 ms before returning true.
        list.add(TaskState(stepsString4) {

            delay(700)
            true
        })
        return list
    }

    override fun createFragment(callback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        return ChargeTipFragment.newInstance { fragment, left, state ->
            type = state
            // The fragment and left flag pass through unchanged, but the third argument is always
            // false whatever state was reported; the state is kept only in type.
            callback.accept(fragment, left, false)
        }
    }

    override fun getIconRes(): Int {
        return R.drawable.zqm
    }

    override fun getPlaceholderRes(): Int {
        return R.drawable.cmn
    }

    override fun getPageLoader(): StepGroup {
        val list = mutableListOf<TaskState>()

        if (type == 2) {
            list.addAll(
                buildItems()
            )
        } else {
            list.addAll(
                buildItems()
            )
        }
        return StepGroup(
            NativeStringDecoder.decodeString(byteArrayOf(), 136),
            "",
            list
        )
    }

    override fun createPage(): MenuEntry {
        return MenuEntry(
            5,
            StringDecoder.decodeString(byteArrayOf(), 44),
            NativeStringDecoder.decodeString(byteArrayOf(), 205),
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 54),
            StringDecoder.decodeString(byteArrayOf(), 73),
            StringDecoder.decodeString(byteArrayOf(), 114),
            NativeStringDecoder.decodeString(byteArrayOf(), 153),
            NativeStringDecoder.decodeString(byteArrayOf(), 240)
        ).apply {
            // Priority 17 is set together with an empty summary and a decoded target.
            setPriority(17)
            setSummary("")
            setTarget(StringDecoder.decodeString(byteArrayOf(), 122))
        }
    }
}
