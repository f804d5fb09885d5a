/*
 * Sealed root class built with a name, giving a closed subclass set.
 */
package app.work.base

sealed class BatteryViewModel(name: String)
