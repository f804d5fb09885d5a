package app.ui.dialog3

/** The consent dialogs' view model: the dialog texts and their links ([DialogViewModel]). */
typealias BatteryTipViewModel = DialogViewModel
