package lib.gson.provider

/** Told when JSON cannot be read or written. */
interface ErrorCallback {
    fun onError(msg: String?, e: Exception?)
}
