package app.request.config

/** The ad-material names of the request statuses in [ActionItemDefaults]. */
object MaterialStatus {
    @JvmField
    val LOADED = ActionItemDefaults.FETCHED

    @JvmField
    val SHOW = ActionItemDefaults.SHOWN

    @JvmField
    val FAILED = ActionItemDefaults.FAILED

    @JvmField
    val CLICKED = ActionItemDefaults.CLICKED

    @JvmField
    val CLOSED = ActionItemDefaults.CLOSED
}
