package app.state

/**
 * One step of the setup flow: its name, the time its progress animation takes, whether it runs
 * as a queued suspend action, and the work it does (which reports back through a [Callback2]).
 */
class ViewState(
    val name: String,
    val timestamp: Long,
    val isEnabled: Boolean,
    val action: Action
) {
    fun interface Action {
        fun accept(callback: Callback2)
    }
}
