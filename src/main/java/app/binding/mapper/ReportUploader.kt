/*
 * Gathers items of five types from the shared TaskQueue, turns each group into a count and a
 * string of positions, and sends them all as headers of one LogProxy call. sendReport is the only
 * entry point, and describeItems builds the position strings it needs. The popups and appWalls
 * groups are merged into one overlays list first, so they share a single count and position
 * string.
 */
package app.binding.mapper

import app.banner.load.TaskQueue
import app.cache.params.LogProxy
import app.request.config.TabSlot
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder

object ReportUploader {

    /**
     * Appends each item's position followed by the same decoded separator, so the separator also
     * trails the last one; an empty list yields one fixed decoded string instead of an empty
     * result.
     */
    private fun describeItems(list: List<TabSlot>): String {
        val sb = StringBuilder()
        if (list.isEmpty()) {
            sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 164))
        } else {
            for (item in list) {
                sb.append(item.position.toString() + StringDecoder.decodeString(byteArrayOf(), 161))
            }
        }
        return sb.toString()
    }

    fun sendReport(str: String) {
        val tql = TaskQueue.getInstance()
        val tabs = tql.getItemsByType(NativeStringDecoder.decodeString(byteArrayOf(), 138))
        val popups = tql.getItemsByType(NativeStringDecoder.decodeString(byteArrayOf(), 243))
        val appWalls = tql.getItemsByType(StringDecoder.decodeString(byteArrayOf(), 21))
        // Popups are added before app walls, so their positions come first in the joined string.
        val overlays = mutableListOf<TabSlot>()
        overlays.addAll(popups)
        overlays.addAll(appWalls)
        val tabOverlays = tql.getItemsByType(NativeStringDecoder.decodeString(byteArrayOf(), 122))
        val resultPages = tql.getItemsByType(StringDecoder.decodeString(byteArrayOf(), 87))
        val ol = describeItems(overlays)
        val tol = describeItems(tabOverlays)
        val res = describeItems(resultPages)
        val tt = describeItems(tabs)
        val headers = mapOf(
            NativeStringDecoder.decodeString(byteArrayOf(), 50) to str,
            NativeStringDecoder.decodeString(byteArrayOf(), 252) to overlays.size.toString(),
            StringDecoder.decodeString(byteArrayOf(), 105) to resultPages.size.toString(),
            StringDecoder.decodeString(byteArrayOf(), 9) to tabs.size.toString(),
            StringDecoder.decodeString(byteArrayOf(), 62) to tabOverlays.size.toString(),
            NativeStringDecoder.decodeString(byteArrayOf(), 81) to ol,
            NativeStringDecoder.decodeString(byteArrayOf(), 54) to tol,
            NativeStringDecoder.decodeString(byteArrayOf(), 74) to res,
            StringDecoder.decodeString(byteArrayOf(), 86) to tt,
        )
        LogProxy.getInstance().sendWithHeaders(StringDecoder.decodeString(byteArrayOf(), 45), headers)
    }
}
