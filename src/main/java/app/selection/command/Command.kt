package app.selection.command

/**
 * A unit of work executed by [TaskQueue].
 */
interface Command {
    fun execute(): Boolean

    /**
     * A holder class that wraps a value for use in [Command] implementations.
     */
    class ValueHolder(var value: Any)
}
