package app.battery.binding.mine

/**
 * Action that does nothing.
 */
object AdParam: () -> Unit {
    /**
     * Use this where a no-argument action is required but the click should have no effect.
     */
    override fun invoke() {
    }
}
