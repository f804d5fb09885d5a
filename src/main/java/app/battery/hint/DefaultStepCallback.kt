/*
 * Supplies a step callback that ignores every value it receives.
 */
package app.battery.hint

object DefaultStepCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {

    }
}
