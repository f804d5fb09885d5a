package app.asset.browser

/** A row of an inspector page, with its title. */
open class ListItem(val title: CharSequence)

fun ArrayList<ListItem>.addItem(item: ListItem) {
    add(item)
}
