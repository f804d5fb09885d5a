package app.clean.util.function

/** A key and value attached to a scanned [ContentItem]. */
data class ItemRecord(
    val key: String,
    val value: String
)
