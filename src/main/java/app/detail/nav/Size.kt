package app.detail.nav

/** A frame range of an animation: played from minFrame to maxFrame. */
data class Size(val minFrame: Int, val maxFrame: Int)
