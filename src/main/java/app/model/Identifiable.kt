/*
 * Anything with an id of any type and a nullable label.
 */
package app.model

interface Identifiable {
    val id: Any
    val label: String?
}
