package app.prefs

/** The SDK facade's remote-config repository; the facade only holds it. */
object ConfigRefresher
