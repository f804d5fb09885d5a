package app.sync.model

/** The list page that NavigationHolder keeps as the host of the page it opens. */
interface ItemListState
