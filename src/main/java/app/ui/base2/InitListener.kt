package app.ui.base2

import app.session.holder.AppContextProvider

/** What an app initializer hands to the SDK at start: the app's [AppContextProvider]. */
interface InitListener : AppContextProvider
