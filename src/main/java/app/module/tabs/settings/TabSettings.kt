package app.module.tabs.settings

/** The tab settings' log owner: lines about how the tab pager behaves are logged under it. */
object TabSettings
