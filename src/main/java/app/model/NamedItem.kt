package app.model

/**
 * Tag, name and description may be null; type, priority and status never are.
 */
interface NamedItem {
    fun getType(): Int
    fun getTag(): String?
    fun getName(): String?

    val priority: Int
    val status: Int
    val description: String?
}
