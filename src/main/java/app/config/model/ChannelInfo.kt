/*
 * Channel section of the app configuration; name stays null when unset.
 */
package app.config.model

class ChannelInfo {
    var name: String? = null
}
