package app.clean.util.function

/** The key and value attached to a scanned [ContentItem]: a [KeyValue]. */
typealias ItemRecord = KeyValue
