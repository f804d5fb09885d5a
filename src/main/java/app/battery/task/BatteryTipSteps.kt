/*
 * Describes a battery page whose loader is a StepGroup holding three TaskState steps in a fixed
 * list order. The first step kills background apps through ProcessManager and writes the resulting
 * count into page.description. The other two steps do nothing but pause. Each step is a suspending
 * lambda that waits 700 ms and then returns true. getPageInfo supplies the decoded labels, a
 * priority of 7 and a stepTag for this page.
 */
package app.battery.task

import app.cache.pages.CacheItem
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.crash.ProcessManager
import app.data.battery.MenuEntry
import app.data.battery.StepGroup
import app.data.battery.TaskState
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.delay

class BatteryTipSteps : CacheItem() {
    override fun getTabIconRes(): Int {
        return R.drawable.kov
    }
    
    override fun getEmptyIconRes(): Int {
        return R.drawable.o4d
    }

    override fun getPageInfo(): MenuEntry {
        return MenuEntry(
            1,
            StringDecoder.decodeString(byteArrayOf(), 206),
            NativeStringDecoder.decodeString(byteArrayOf(), 171),
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 58),
            NativeStringDecoder.decodeString(byteArrayOf(), 47),
            NativeStringDecoder.decodeString(byteArrayOf(), 106),
            StringDecoder.decodeString(byteArrayOf(), 49),
            NativeStringDecoder.decodeString(byteArrayOf(), 35)
        ).apply {
            priority = 7
            stepTag = NativeStringDecoder.decodeString(byteArrayOf(), 255)
        }
    }

    /**
     * A fresh list is built on each call, so every returned StepGroup has its own TaskState
     * objects. The order of the add calls sets the step order.
     */
    override fun getPageLoader(): StepGroup {
        val taskList = mutableListOf<TaskState>()
        
        taskList.add(
            TaskState(
                StringDecoder.decodeString(byteArrayOf(), 78)
            ) {
                // appendDecoded formats the returned count into the builder. A decoded suffix is
                // then appended, and the whole string replaces the current page.description.
                val count = ProcessManager.killBackgroundApps()
                val builder = StringBuilder()
                TextBuilder.appendDecoded(byteArrayOf(), 169, builder, count)
                page.description = builder.append(StringDecoder.decodeString(byteArrayOf(), 0)).toString()
                // delay suspends the coroutine rather than blocking a thread. The lambda's last
                // expression, true, is its result.
                kotlinx.coroutines.delay(700)
                true
            }
        )
        
        taskList.add(
            TaskState(
                StringDecoder.decodeString(byteArrayOf(), 4)
            ) {
                // This step does no work beyond the 700 ms pause before reporting true.
                kotlinx.coroutines.delay(700)
                true
            }
        )
        
        taskList.add(
            TaskState(
                NativeStringDecoder.decodeString(byteArrayOf(), 251)
            ) {
                kotlinx.coroutines.delay(700)
                true
            }
        )

        // The second argument is empty, and the list built above is handed over as is, in
        // insertion order.
        return StepGroup(
            StringDecoder.decodeString(byteArrayOf(), 118),
            "",
            taskList
        )
    }
}
