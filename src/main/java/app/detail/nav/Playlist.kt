package app.detail.nav

data class Playlist(val name: String, val createdAt: Long, var shuffled: Boolean,
    var repeating: Boolean, var tracks: MutableList<ActivityViewModel?>? = null)
