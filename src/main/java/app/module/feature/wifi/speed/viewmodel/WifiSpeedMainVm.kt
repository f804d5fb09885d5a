package app.module.feature.wifi.speed.viewmodel

/** The Wi-Fi speed screen's state, shared by the host and its pages: the speed test's view model. */
typealias WifiSpeedMainVm = app.wifispeed.viewmodel.SpeedTestViewModel
