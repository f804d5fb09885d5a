package app.tab.model

import androidx.annotation.DrawableRes

/**
 * One row of the "mine" tab: icon, title, an optional link or value shown at the end, whether an
 * arrow is shown, and what a click does.
 */
data class MineItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val value: String = "",
    val showArrow: Boolean = false,
    val action: () -> Unit = {}
)
