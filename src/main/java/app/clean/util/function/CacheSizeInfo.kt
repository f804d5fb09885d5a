package app.clean.util.function

/** Result of one cache scan: the items found and the sum of their sizes. */
data class CacheSizeInfo(
    var totalSize: Long = 0L,
    @get:JvmName("itemList")
    var items: MutableList<ContentItem>? = ArrayList()
) {
    fun getItems(): MutableList<ContentItem>? = items

    /** [totalSize] under the names the cards read it by. */
    val size: Long
        get() = totalSize

    fun size(): Long = totalSize

    val bytes: Long
        get() = totalSize
}
