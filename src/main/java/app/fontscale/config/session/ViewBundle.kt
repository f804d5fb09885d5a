/*
 * Groups an anchor View with two lists of Views for MediaItem.parentRef consumers. It is not
 * Parcelable, and its getters return the fields.
 */
package app.fontscale.config.session

import android.view.View

data class ViewBundle(
    val view: View,
    val firstList: List<View>,
    val secondList: List<View>
)
{

    fun getFirstItems(): List<View>
    {
        return firstList
    }

    fun getSecondItems(): List<View>
    {
        return secondList
    }

    fun getAnchorView(): View
    {
        return view
    }
}
