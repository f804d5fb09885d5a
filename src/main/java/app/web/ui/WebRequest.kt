/*
 * Carries the URL for WebFragment. Equality and hash use only webUrl, and a null URL hashes to 0.
 */
package app.web.ui

class WebRequest(
    /**
     * 跳转H5URL
     */
    val webUrl: String? = null
) {

    override fun toString(): String {
        return "Request(webUrl=$webUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebRequest) return false

        if (webUrl != other.webUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return webUrl.hashCode()
    }


}
