package app.lookup.strings.values.common.store

/** Event names of the analytics event handler. */
object LookupStrings {
    @JvmStatic
    fun initMessage(): String = "analytics_init"

    @JvmStatic
    fun requestMessage(): String = "analytics_request"
}
