/*
 * Supplies the menu entry, three-step loader and drawables for one battery task page, built on
 * CacheItem. createPage builds a MenuEntry whose text fields come from decoder calls, then resets
 * type and description. getPageLoader returns a StepGroup of ActionItem steps, each a suspending
 * block that returns true after waiting.
 */
package app.battery.task

import app.data.battery.TaskState as ActionItem
import app.data.battery.MenuEntry
import app.data.battery.StepGroup
import app.cache.pages.CacheItem
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import app.crash.ProcessManager
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.delay

class ReminderProvider : CacheItem() {
    override fun createPage(): MenuEntry {
        return MenuEntry(
            id = 1,
            name = NativeStringDecoder.decodeString(byteArrayOf(), 31),
            description = NativeStringDecoder.decodeString(byteArrayOf(), 214),
            emoji = "",
            subtitle = NativeStringDecoder.decodeString(byteArrayOf(), 132),
            summary = StringDecoder.decodeString(byteArrayOf(), 227),
            helpText = NativeStringDecoder.decodeString(byteArrayOf(), 165),
            category = StringDecoder.decodeString(byteArrayOf(), 47),
            tags = ""
        ).apply {
            // The apply block runs after the constructor, so the description set here replaces the
            // one passed as an argument.
            type = 2
            description = NativeStringDecoder.decodeString(byteArrayOf(), 106)
        }
    }

    // Three steps of 700 ms each; the first one also logs how many background processes were stopped
    override fun getPageLoader() = StepGroup(
        name = NativeStringDecoder.decodeString(byteArrayOf(), 248),
        description = "",
        actions = mutableListOf<ActionItem>().apply {
            add(ActionItem(StringDecoder.decodeString(byteArrayOf(), 236)) {
                val killed = ProcessManager.killBackgroundApps()
                val builder = StringBuilder()
                // The value from killBackgroundApps is passed to appendDecoded with the builder,
                // which writes into it before the appends below.
                TextBuilder.appendDecoded(byteArrayOf(), 13, builder, killed)
                // The log line includes a random integer from 15 to 25 inclusive, so repeated runs
                // can log different numbers.
                page.addLog(
                    builder.append(StringDecoder.decodeString(byteArrayOf(), 4)).append((15..25).random()).append(StringDecoder.decodeString(byteArrayOf(), 146)).toString()
                )
                delay(700); true
            })
            add(ActionItem(NativeStringDecoder.decodeString(byteArrayOf(), 196)) {
                delay(700); true
            })
            add(ActionItem(NativeStringDecoder.decodeString(byteArrayOf(), 153)) {
                delay(700); true
            })
        }
    )

    override fun getIconRes(): Int = R.drawable.kov

    override fun getBackgroundRes(): Int = R.drawable.thp
}
