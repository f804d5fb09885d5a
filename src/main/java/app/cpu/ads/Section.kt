package app.cpu.ads

import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.StringPair

open class Section(private val key : String) {
    open fun getKey() = key

    /** The ad position the section was loaded for. */
    open fun positionId(): String = key
    /** 标题 **/
    var title: String = ""
    var items: List<MediaItem>? = null
    var pair: StringPair? = null

    /** The tab the section belongs to (held in [pair]). */
    var group: StringPair?
        get() = pair
        set(value) { pair = value }

    /** The channel ([pair]) under the names the CPU feed loader reads. */
    val feedType: StringPair?
        get() = pair
    val placement: StringPair?
        get() = pair
}
