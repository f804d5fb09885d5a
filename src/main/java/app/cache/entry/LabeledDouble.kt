package app.cache.entry

data class LabeledDouble(val label: String, val value: Double)
