/*
 * Exposes a map of services keyed by string, which ServiceRegistry merges into its own map.
 */
package app.router.privacy.registry

interface ServiceProvider {
    val services: Map<String, Any>
}
