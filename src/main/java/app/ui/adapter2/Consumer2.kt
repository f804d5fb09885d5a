package app.ui.adapter2

/** The list adapter base under the name the consent dialogs use ([ItemListAdapter]). */
typealias Consumer2<VH, T> = ItemListAdapter<VH, T>
