/*
 * Defines a cache-page item with task id 7 that supplies its menu entry, its icon and a three-step
 * loader. The steps run in list order, and each one suspends for 700 ms and reports true. The
 * first step calls ProcessManager.killBackgroundApps. The second writes a title and a message onto
 * the shared page, with a random number from 1 to 10 colored inside the message, and the third
 * only waits. checkExpired accepts only a non-empty String, then shows a similar colored random
 * number on the same page.
 */
package app.battery.feature.clean.task.flow.item.impl

import app.cache.pages.CacheItem
import app.data.battery.MenuEntry
import app.data.battery.StepGroup
import app.data.battery.TaskState
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.crash.ProcessManager
import app.file.io.SpanStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.y.b.PlatformValues

class AdParam : CacheItem() {

    /**
     * Runs on the IO dispatcher. The random number becomes a decoded fragment that is wrapped into
     * a longer message, and only that fragment is colored, so the highlight lands on the number
     * inside the text.
     */
    private suspend fun sendRandomLog(): Unit = withContext(Dispatchers.IO) {
        val randomId = (1..10).random()
        val decoded = TextBuilder.buildDecodedString(ByteArray(0), 249, StringBuilder().append(randomId))
        val builder = StringBuilder()
        TextBuilder.appendDecoded(ByteArray(0), 145, builder, decoded)
        val message = TextBuilder.buildDecodedText(ByteArray(0), 70, builder)

        page.setTitle(StringDecoder.decodeString(ByteArray(0), 200))
        page.setText(SpanStyler.colorAll(message, arrayOf(decoded), PlatformValues.color(NativeStringDecoder.decodeString(ByteArray(0), 40))))
    }

    /**
     * The hint argument is never read here, and the result is always true.
     */
    private suspend fun sendRandomText(hint: String): Boolean = withContext(Dispatchers.IO) {
        val randomId = (1..10).random().toString()
        val builder = StringBuilder()
        TextBuilder.appendDecoded(ByteArray(0), 252, builder, randomId)
        val message = TextBuilder.buildDecodedString(ByteArray(0), 49, builder)
        page.showText(SpanStyler.colorAll(
            message,
            arrayOf(randomId),
            PlatformValues.color(StringDecoder.decodeString(ByteArray(0), 128))
        ))
        true
    }

    override fun getIconRes(): Int = R.drawable.jqj

    /**
     * The apply block runs after construction, setting order 21 and clearing the subtitle a second
     * time.
     */
    override fun createPage(): MenuEntry {
        return MenuEntry(
            taskId = 7,
            icon = StringDecoder.decodeString(ByteArray(0), 161),
            title = StringDecoder.decodeString(ByteArray(0), 42),
            subtitle = "",
            btnText = StringDecoder.decodeString(ByteArray(0), 89),
            btnIcon = StringDecoder.decodeString(ByteArray(0), 217),
            submitMethod = StringDecoder.decodeString(ByteArray(0), 216),
            fetchMethod = StringDecoder.decodeString(ByteArray(0), 108),
            extTag = NativeStringDecoder.decodeString(ByteArray(0), 207)
        ).apply {
            setOrder(21)
            setSubtitle("")
            setHint(NativeStringDecoder.decodeString(ByteArray(0), 254))
        }
    }

    /**
     * Steps run in the order they are added, and every lambda returns true after its 700 ms delay.
     */
    override fun getPageLoader(): StepGroup {
        return StepGroup(
            NativeStringDecoder.decodeString(ByteArray(0), 223),
            "",
            mutableListOf<TaskState>().apply {
                add(TaskState(
                    NativeStringDecoder.decodeString(ByteArray(0), 244),
                ) {
                    ProcessManager.killBackgroundApps()
                    delay(700)
                    true
                })
                add(TaskState(StringDecoder.decodeString(ByteArray(0), 200)) {
                    sendRandomLog()
                    delay(700)
                    true
                })
                add(TaskState(StringDecoder.decodeString(ByteArray(0), 213)) {
                    delay(700)
                    true
                })
            }
        )
    }

    /**
     * Null, non-String or empty data returns false without touching the page; any other string
     * returns true via sendRandomText.
     */
    override suspend fun checkExpired(data: Any?): Boolean {
        val hint = data as? String
        if (hint.isNullOrEmpty()) return false
        return sendRandomText(hint)
    }
}
