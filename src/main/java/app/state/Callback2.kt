package app.state

/** Receives the result of one step of a flow. */
fun interface Callback2 {
    fun onResult(result: Boolean)
}
