package app.main.feature.ui.animation.pages.battery

/** The scan page's checks (progress, failed checks, the check group) under this package's name. */
typealias BatteryViewModel = app.battery.ui.battery.BatteryViewModel
