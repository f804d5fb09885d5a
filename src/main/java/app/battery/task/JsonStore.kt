/*
 * Gathers content items from a network-backed source, keeps a running total of their timestamp
 * values in size, and shows that total in a menu entry and a three-step loader. checkExpired
 * clears both and refetches on the IO dispatcher, then rewrites the page title and description.
 * Until it has run, size stays 0, isValid returns false and the page text shows a zero size. The
 * loader's first step hands each item back to the source and takes its timestamp off size again.
 */
package app.battery.task

import android.graphics.Color
import app.cache.pages.CacheItem
import app.clean.util.function.ContentItem
import app.data.battery.MenuEntry
import app.data.battery.StepGroup
import app.data.battery.TaskState
import app.file.io.FileUtils2
import app.file.io.SpanStyler
import app.source.AppSource
import request.task.impl.LoaderFactory
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.y.b.PlatformValues

class JsonStore : CacheItem() {

    private val items = mutableListOf<ContentItem>()
    /**
     * Always equals the sum of the timestamp values of the items added since the last reset, less
     * whatever the first loader step has already taken off.
     */
    private var size: Long = 0L

    /**
     * Built on first use, which is the fetch in checkExpired or the first loader step, whichever
     * runs first.
     */
    private val source: AppSource by lazy { LoaderFactory.createNetworkLoader() }

    /**
     * Formats size as a number plus a unit and inserts that text into a decoded template. Every
     * occurrence of the size text in the result is then coloured and set bold.
     */
    private fun buildTitle(): CharSequence {
        val size = FileUtils2.formatFileSizeSimple(this.size) + FileUtils2.sizeUnit(this.size)
        val builder = StringBuilder()
        TextDecoder.appendWithValue(byteArrayOf(), 84, builder, size)
        val text = TextDecoder.finishWith(byteArrayOf(), 155, builder)
        return SpanStyler.colorAndBoldAll(
            text,
            arrayOf(size),
            PlatformValues.color(StringDecoder.stringOf(byteArrayOf(), 174)),
            true
        )
    }

    /**
     * Uses the same steps as buildTitle with a different template and colour. Both are rebuilt
     * after each successful fetch.
     */
    private fun buildDescription(): CharSequence {
        val size = FileUtils2.formatFileSizeSimple(this.size) + FileUtils2.sizeUnit(this.size)
        val builder = StringBuilder()
        TextDecoder.appendValueAfter(byteArrayOf(), 18, builder, size)
        val text = TextDecoder.completeWith(byteArrayOf(), 152, builder)
        return SpanStyler.colorAndBoldAll(
            text,
            arrayOf(size),
            PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 55)),
            true
        )
    }

    private fun addItem(item: ContentItem) {
        // The only place that adds to items, so the list and size stay in step.
        items.add(item); size += item.timestamp
    }

    override fun createPage(): MenuEntry {
        return MenuEntry(
            1,
            NativeStringDecoder.decode(byteArrayOf(), 97),
            NativeStringDecoder.decode(byteArrayOf(), 153),
            "",
            NativeStringDecoder.decode(byteArrayOf(), 231),
            buildTitle(),
            StringDecoder.stringOf(byteArrayOf(), 153),
            NativeStringDecoder.decode(byteArrayOf(), 106),
            buildDescription()
        ).apply {
            // Priority, subtitle and tag are set after construction because the constructor does
            // not take them.
            setPriority(11)
            setSubtitle("")
            setTag(StringDecoder.stringOf(byteArrayOf(), 161))
        }
    }

    override fun getPageLoader(): StepGroup {
        return StepGroup(
            NativeStringDecoder.decode(byteArrayOf(), 199), "",
            listOf(
                TaskState(NativeStringDecoder.decode(byteArrayOf(), 247)) {
                    // items is not cleared here, so running this step again sends the same items
                    // and lowers size again.
                    for (item in items) {
                        source.loadItem(item); size -= item.timestamp
                    }
                    // Each of the three steps ends with a 700 ms pause and reports true. Only the
                    // first step does any work.
                    delay(700)
                    true
                },
                TaskState(NativeStringDecoder.decode(byteArrayOf(), 144)) {
                    delay(700)
                    true
                },
                TaskState(StringDecoder.stringOf(byteArrayOf(), 197)) {
                    delay(700)
                    true
                },
            )
        )
    }

    override fun isValid(g: Any?): Boolean {
        // Ignores g. Returns true only when the total is strictly greater than 20,971,520.
        return size > SIZE_LIMIT
    }

    override fun getIconRes(): Int {
        return R.drawable.l2l
    }

    override fun getPlaceholderRes(): Int {
        return R.drawable.cmn
    }

    /**
     * Any Exception returns false and skips the page update. Items and size keep whatever the
     * fetch added before it failed.
     */
    override suspend fun checkExpired(g: Any?): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                items.clear()
                size = 0L
                source.fetch { addItem(it) }
                page.title = buildTitle()
                page.description = buildDescription()
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * 20 × 1024 × 1024 = 20,971,520.
         */
        const val SIZE_LIMIT = 20 * 1024 * 1024L

        @JvmField
        val NAME = StringDecoder.stringOf(byteArrayOf(), 33)
    }

}
