package app.stats

/** Event names of the charge-tip page. */
object LookupStrings {
    @JvmStatic
    fun clickEventName(): String = "charge_tip_click"
}
