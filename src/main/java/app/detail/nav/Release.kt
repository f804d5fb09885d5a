/*
 * Orders releases by priority alone; state is declared in the body, so it stays outside data-class
 * equals and hashCode.
 */
package app.detail.nav

data class Release(val code: Int, val title: String, val url: String, var priority: Int) : Comparable<Release>
{
    companion object {
        const val LEVEL_LOW = 1
        const val LEVEL_MEDIUM = 2
        const val LEVEL_HIGH = 3
    }

    var state = 1

    // Negative priorities sort after all others.
    override fun compareTo(other: Release): Int {
        val p1 = priority
        val p2 = other.priority
        if (p1 == p2) {
            return 0
        }
        if (p1 <= -1) {
            return 1
        }
        if (p2 <= -1) {
            return -1
        }
        // For example, priorities 2 and 3 return -1, so lower non-negative values sort first.
        return if (p1 > p2) 1 else -1
    }
}
