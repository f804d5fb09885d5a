package app.model.resources.repository

import app.battery.model.BatteryItem

/** The source of the tool grid's items ([app.model.resources.ItemSource]): the items, their icons and their removal. */
interface SettingsRepository {
    suspend fun loadItems(force: Boolean): List<BatteryItem>

    fun getIconResId(itemId: Int): Int

    suspend fun removeItems(items: List<BatteryItem>): Boolean
}
