package app.home.guide

/** Set once the battery tip page has shown its result cards. */
object StartMark {
    @JvmField
    var flag: Boolean = false
}
