package app.detail.nav

data class Playlist(val name: String, val createdAt: Long, var shuffled: Boolean,
    var repeating: Boolean, var tracks: MutableList<ActivityViewModel?>? = null) {

    /** Whether the group shows its entries (held in [shuffled]). */
    var expanded: Boolean
        get() = shuffled
        set(value) { shuffled = value }

    /** Whether all entries of the group are selected (held in [repeating]). */
    var checked: Boolean
        get() = repeating
        set(value) { repeating = value }

    /**
     * The group's entries. Kept outside the constructor so that equals, hashCode and toString
     * don't walk from a group to its entries and back.
     */
    var children: MutableList<ToggleState>? = null
}

/** An entry of a [Playlist]. */
typealias ActivityViewModel = ToggleState
