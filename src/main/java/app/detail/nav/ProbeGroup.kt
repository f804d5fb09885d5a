/*
 * Groups probes under a name and title; the probe list defaults to null rather than empty.
 */
package app.detail.nav

data class ProbeGroup(
    val name: String,
    val title: String,
    val probes: List<Probe>? = null
)
