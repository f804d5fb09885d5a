/*
 * Pairs a text label with a long amount, compared by both fields.
 */
package app.cache.entry

data class LabeledLong(val label: String, val amount: Long)
