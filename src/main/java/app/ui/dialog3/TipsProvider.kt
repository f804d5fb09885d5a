/*
 * Builds a fixed two-entry list pairing drawables with strings; the strings are read from the app
 * context on every call, so they follow the current configuration.
 */
package app.ui.dialog3

import app.ui.base2.AppHolder
import com.android.rich.mean.battery.R

object TipsProvider {
    fun getTipItems(): List<PageEntry> {
        val context = AppHolder.app

        val title1 = context.getString(R.string.x5a)
        val desc1 = context.getString(R.string.o91)

        return mutableListOf<PageEntry>(
            PageEntry(
                imageRes = R.drawable.sge,
                text = title1
            ),
            PageEntry(
                imageRes = R.drawable.x9i,
                text = desc1
            )
        )
    }
}
