package app.dialog2

/** The flow page registry, reached as ScanSettings.instance / getInstance(). */
object ScanSettings {

    val instance: PageRegistry
        @JvmName("instanceValue") get() = PageRegistry.config

    @JvmStatic
    fun getInstance(): PageRegistry = PageRegistry.config
}
