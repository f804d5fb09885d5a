package app.dialog2

/** The battery screen host, which HOST_FACTORY makes for flow pages. */
typealias BatteryViewModel = BatteryFragment
