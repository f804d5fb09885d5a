/*
 * Pairs a page index with the title shown for that page.
 */
package app.ui.dialog3

data class AppEntry(
    val pageIndex: Int,
    val title: String
)
