package app.core.base.observe.event

/** The dialog-result observable of app.base.ui under the names the ui2 dialogs use. */
typealias EventSubject<R> = app.base.ui.FragmentResultObservable<R>

/** An [EventSubject] of Int results. */
typealias AdError2 = app.base.ui.IntegerFragmentResult
