package app.common.format.size

/** This count followed by its unit word (as the resource gives it), e.g. for "N items" texts. */
fun Int.formatValue(unit: String): String = "$this$unit"
