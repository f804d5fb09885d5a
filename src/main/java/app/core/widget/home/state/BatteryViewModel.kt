package app.core.widget.home.state

import app.fontscale.config.session.MediaItem

/**
 * What the home-screen focus widget shows: a label (the name the user typed), a counter (the list's
 * status) and the media items of its list; the headline is the first item's hot word.
 */
class BatteryViewModel {

    private var label: String = ""
    private var counter: Int = 0

    var items: List<MediaItem>? = null
        private set

    val name: String
        get() = label

    val state: Int
        get() = counter

    val headline: String
        get() = items?.firstOrNull()?.hotWord.orEmpty()

    fun setName(value: String) {
        label = value
    }

    fun setState(value: Int) {
        counter = value
    }

    fun updateItems(value: List<MediaItem>?) {
        items = value?.toList()
    }
}
