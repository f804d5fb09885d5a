/*
 * Immutable reading: a code with unit, label and float value.
 */
package app.cache.entry

data class Measurement(
    val code: Int,
    val unit: String,
    val label: String,
    val value: Float
)
