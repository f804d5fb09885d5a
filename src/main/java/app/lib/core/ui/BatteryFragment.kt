package app.lib.core.ui

import app.clean.app.CoroutineViewModel

/** The ad screen's view model: the screen keeps its state itself. */
class BatteryFragment : CoroutineViewModel()
