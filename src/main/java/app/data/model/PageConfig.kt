/*
 * Holds a page's mutable url, width, height and title, which default to null, zero and empty.
 */
package app.data.model

class PageConfig {
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
    var title: String = ""
}
