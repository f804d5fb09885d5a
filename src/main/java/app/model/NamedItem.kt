/*
 * Describes an item by numeric type, priority and status plus nullable strings.
 */
package app.model

interface NamedItem {
    fun getType(): Int
    fun getTag(): String?
    fun getName(): String?

    fun getPriority(): Int
    fun getStatus(): Int
    fun describe(): String?
}
