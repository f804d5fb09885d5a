/*
 * Describes an action item that has no step group and instead rewrites its page text when
 * checkExpired runs. The text is a decoded prefix followed by a value built from one less than the
 * number passed in, with that value coloured and bolded. createPage builds menu entry 9 with
 * priority 25.
 */
package app.battery.task

import android.graphics.Color
import app.cache.pages.ActionItem
import app.data.battery.MenuEntry
import app.data.battery.StepGroup
import app.file.io.SpanStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import com.y.b.PlatformValues

class CountColorPage : ActionItem() {

    override fun getPlaceholderRes(): Int {
        return R.drawable.hrn
    }

    override fun getIconRes(): Int {
        return R.drawable.r2h
    }

    /**
     * Returns no step group at all, unlike items that run a step sequence.
     */
    override fun getPageLoader(): StepGroup? {
        return null
    }

    override fun createPage(): MenuEntry {
        return MenuEntry(
            9,
            NativeStringDecoder.decodeString(byteArrayOf(), 139),
            "",
            "",
            NativeStringDecoder.decodeString(byteArrayOf(), 199),
            StringDecoder.decodeString(byteArrayOf(), 208),
            NativeStringDecoder.decodeString(byteArrayOf(), 179),
            "",
            "",
            false
        ).apply {
            setPriority(25)
            setTarget(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    96
                )
            )
        }
    }

    override suspend fun checkExpired(data: Any?): Boolean {
        // Data must be a numeric string; null, non-strings and text such as "abc" fall back to 4.
        // For example "7" gives num 7, so the builder below starts with 6, while null gives 3.
        val num = (data as? String)?.toIntOrNull() ?: 4
        val new = TextBuilder.decodeWithBuilder(byteArrayOf(), 145, StringBuilder().append(num - 1))
        val stepsString3 = StringDecoder.decodeString(byteArrayOf(), 116)

        // Only new is passed as the part to style, so just that part of the text is coloured, and
        // the true argument makes it bold.
        getPage().setText(
            SpanStyler.colorAndBoldAll(
                "$stepsString3$new",
                arrayOf(new),
                PlatformValues.color(StringDecoder.decodeString(byteArrayOf(), 239)),
                true
            )
        )
        // Returns true whatever data was passed.
        return true
    }
}
