package app.dialog2

/** Creates an empty insertion-ordered map keyed by id. */
internal val LINKED_MAP_FACTORY: () -> MutableMap<Int, EventLogger> =
    { LinkedHashMap() }
