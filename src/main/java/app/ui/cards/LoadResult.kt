package app.ui.cards

/** What a loader's load gives: the card controller of the loaded ad ([BaseController]). */
typealias LoadResult = BaseController
