package app.environment

/** Base of the dated weather records. */
open class Item
