package app.base.common.core.model

/** Marks a screen that hosts the app's main tabs. */
interface BatteryViewModel
