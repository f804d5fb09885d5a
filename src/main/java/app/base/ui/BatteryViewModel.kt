package app.base.ui

/** Marks an activity as one of the app's own pages; AppSdk counts the live ones. */
interface BatteryViewModel
