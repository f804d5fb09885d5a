/*
 * Pairs a text label with a double value.
 */
package app.cache.entry

data class LabeledDouble(val label: String, val value: Double) {
    /**
     * Mirrors value; body properties stay out of equals and toString.
     */
    val value2: Double
        get() = value
}
