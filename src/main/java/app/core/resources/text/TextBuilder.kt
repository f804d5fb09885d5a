package app.core.resources.text

import android.content.Context
import androidx.annotation.StringRes

/** Localized texts from the app's string resources. */
object TextBuilder {
    @JvmStatic
    fun buildText(context: Context, @StringRes resId: Int): String = context.getString(resId)
}
