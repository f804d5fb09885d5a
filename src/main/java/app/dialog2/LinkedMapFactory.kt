package app.dialog2

import app.dialog2.BaseFlowPage as EventLogger

/** Creates an empty insertion-ordered map keyed by id. */
internal val LINKED_MAP_FACTORY: () -> MutableMap<Int, EventLogger> =
    { LinkedHashMap() }
