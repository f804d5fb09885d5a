package app.dialog2

/** Creates a new BatteryViewModel. */
internal val HOST_FACTORY: () -> BatteryViewModel = { BatteryViewModel() }
