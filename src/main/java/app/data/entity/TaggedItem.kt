/*
 * Holds a string key, label and value. The tag is declared in the body, so equals and copy ignore
 * it.
 */
package app.data.entity

data class TaggedItem(
    var key: String = "",
    var label: String = "",
    var value: String = ""
) {
    var tag: Any? = null
}
