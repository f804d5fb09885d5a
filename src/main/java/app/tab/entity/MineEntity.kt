package app.tab.entity

/** A row of the "mine" tab, as the click dispatcher names it. */
typealias MineEntity = app.tab.model.MineItem
