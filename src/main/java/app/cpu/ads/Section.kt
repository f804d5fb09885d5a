package app.cpu.ads

import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.StringPair

open class Section(private val key : String) {
    open fun getKey() = key
    /** 标题 **/
    var title: String = ""
    var items: List<MediaItem>? = null
    var pair: StringPair? = null

    /** The tab the section belongs to (held in [pair]). */
    var group: StringPair?
        get() = pair
        set(value) { pair = value }
}
