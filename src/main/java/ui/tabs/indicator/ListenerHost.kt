package ui.tabs.indicator

/** Holds the listeners a tab mediator configures its tabs with. */
interface ListenerHost
