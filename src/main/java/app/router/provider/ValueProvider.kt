/*
 * Declares a single read-only Boolean property, isEnabled.
 */
package app.router.provider

interface ValueProvider {
    val isEnabled: Boolean
}
