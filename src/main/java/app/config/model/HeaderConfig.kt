/*
 * Header section of the app configuration, holding one count that starts at zero.
 */
package app.config.model

class HeaderConfig {
    var count: Int = 0
}
