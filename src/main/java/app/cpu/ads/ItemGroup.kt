/*
 * Keeps up to MAX_ITEMS media items, a load state and a headline taken from the first item, all
 * updated together by updateItems.
 */
package app.cpu.ads

import app.fontscale.config.session.MediaItem

class ItemGroup {
    var items: List<MediaItem>? = null
    var name = ""
    var headline = ""
    var state = STATE_IDLE

    fun updateHeadline() {
        headline = items?.getOrNull(0)?.title ?: ""
    }

    fun updateItems(value: List<MediaItem>?) {
        var value = value
        // Ten items become the first eight, and null or empty input yields STATE_EMPTY.
        if ((value?.size ?: 0) > MAX_ITEMS) {
            value = value!!.subList(0, MAX_ITEMS)
        }
        state = if (value.isNullOrEmpty()) STATE_EMPTY else STATE_LOADED
        items = value
        updateHeadline()
    }

    companion object {
        const val MAX_ITEMS = 8
        const val STATE_IDLE = 1
        const val STATE_EMPTY = 2
        const val STATE_LOADED = 3
    }
}
