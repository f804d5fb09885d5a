package app.ui.dialog3

import androidx.annotation.DrawableRes

/** One row of a consent dialog's page list: an image and its text. */
data class PageEntry(@DrawableRes val imageRes: Int, val text: String)
