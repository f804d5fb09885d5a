/*
 * Returns each string unchanged, usable as a CharSequence transform function.
 */
package app.asset.browser

object StringIdentityB : Function1<String, CharSequence> {
    override fun invoke(string: String): CharSequence {
        return string
    }
}
