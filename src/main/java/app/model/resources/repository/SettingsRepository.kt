package app.model.resources.repository

import app.battery.model.BatteryItem

/** The toolbox's tiles: the list, each tile's icon, and keeping a changed list. */
interface SettingsRepository {

    suspend fun loadItems(force: Boolean): List<BatteryItem>

    fun getIconResId(itemId: Int): Int

    suspend fun removeItems(items: List<BatteryItem>): Boolean
}
