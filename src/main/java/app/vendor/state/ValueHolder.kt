package app.vendor.state

/** Holds one value for a view model; read() gives the value last stored. */
class ValueHolder {
    @Volatile
    var value: Any? = null

    suspend fun read(): Any? = value
}
