package app.main.feature.battery.viewmodel

import app.ui.base.viewmodel.BaseViewModel2

/** View model of the clean-result screen; the screen reads its result from the intent. */
class BatteryDetailViewModel : BaseViewModel2()
