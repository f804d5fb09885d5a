package app.ui.cards

/** The loaded ad's card controller, under the name the link handler uses ([BaseController]). */
typealias CardContent = BaseController
