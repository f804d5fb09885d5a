/*
 * Names a probe with an integer priority and up to three optional Size values.
 */
package app.detail.nav

data class ProbeConfig(
    val name: String,
    val priority: Int,
    val primary: Size?,
    val secondary: Size?,
    val tertiary: Size?,
)
