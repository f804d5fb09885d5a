/*
 * An immutable value holding one option's numeric code, title, summary and key.
 */
package app.ui.dialog3

data class OptionItem(val code: Int, val title: String, val summary: String, val key: String)
