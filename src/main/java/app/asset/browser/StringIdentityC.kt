/*
 * Returns each string unchanged; InfoDetailFormatter uses it when joining tags.
 */
package app.asset.browser

object StringIdentityC : Function1<String, CharSequence> {
    override fun invoke(string: String): CharSequence {
        return string
    }
}
