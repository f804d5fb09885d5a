package app.ui.webcontainer

/** What a toolbar page takes from the expiring cache to set itself up. */
class BatteryWallpaperService {
    /** A cached page request that configures the [ToolbarFragment] it is registered with. */
    interface Companion2 {
        fun register(fragment: ToolbarFragment)
    }
}
