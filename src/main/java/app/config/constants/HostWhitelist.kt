/*
 * Holds a single process-wide mutable list of strings, shared through the companion object.
 */
package app.config.constants

class HostWhitelist {
    companion object {
        private val hosts = arrayListOf<String>()
        fun getHosts(): ArrayList<String> {
            return hosts
        }
    }
}
