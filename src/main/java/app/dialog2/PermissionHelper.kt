package app.dialog2

/** The flow page registry under the name most screens use. */
object PermissionHelper {

    val ScanSettings: PageRegistry.ScanSettings
        @JvmName("scanSettingsValue") get() = PageRegistry.ScanSettings

    @JvmStatic
    fun getInstance(): PageRegistry = PageRegistry.config

    val flows: PageRegistry
        get() = PageRegistry.config

    @JvmStatic
    fun settings(): PageRegistry = PageRegistry.config

    @JvmStatic
    fun getScanSettings(): PageRegistry = PageRegistry.config
}
