package app.vendor.state

/** Holds what a view model is given to show; read() gives what was last stored. */
class ProviderHolder {
    @Volatile
    var value: Any? = null

    suspend fun read(): Any? = value
}
