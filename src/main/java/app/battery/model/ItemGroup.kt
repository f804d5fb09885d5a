/*
 * Holds one group of battery items as a nullable, replaceable list.
 */
package app.battery.model

data class ItemGroup(var items: List<BatteryItem>?)
