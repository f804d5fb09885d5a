package com.weather.app.core.environment

/** Sky-condition codes of a weather answer. */
object ItemOffset {
    /** The label of a sky-condition code; the code stands for itself. */
    @JvmStatic
    fun getTypedBytes(code: String): String = code
}
