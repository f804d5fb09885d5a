package app.request.config

data class TabSpec(
    val label: String,
    val type: String,
    val value: String,
) {
    /** The tab id: the catalog's key of this spec, its label. */
    val tabId: String
        get() = label

    /** The ad unit this spec loads into: its value, the key of the ad queue and the cache. */
    fun adUnitId(): String = value
}
