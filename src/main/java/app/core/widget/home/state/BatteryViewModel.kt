package app.core.widget.home.state

import app.fontscale.config.session.MediaItem

/** What the home-screen focus widget shows: a label, a counter and the media items of its list. */
class BatteryViewModel {

    private var name: String = ""
    private var state: Int = 0

    var items: List<MediaItem>? = null
        private set

    fun getName(): String = name

    fun setName(value: String) {
        name = value
    }

    fun getState(): Int = state

    fun setState(value: Int) {
        state = value
    }

    fun updateItems(value: List<MediaItem>?) {
        items = value?.toList()
    }
}
