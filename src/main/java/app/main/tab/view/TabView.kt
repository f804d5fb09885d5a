package app.main.tab.view

/**
 * The tab view contract the tab strip's views implement; the same contract as
 * [app.tab.view.TabView], which the tab host hands to the tab layout.
 */
interface TabView : app.tab.view.TabView
