package app.asset.browser

import android.content.Context
import app.context.getAppContext

/** A row that shows a value, worked out when the page is built, and reacts to a click. */
abstract class BaseItem(title: CharSequence) : ListItem(title) {

    val context: Context get() = getAppContext()

    abstract suspend fun getValue(): CharSequence

    open fun onClick(context: Context?, position: Int) {
    }
}
