/*
 * Removes a record from the fragment's items, refreshes both adapters, then queues and publishes
 * it as pending.
 */
package com.ads.baidu

import app.kv.store.ActionReporter
import app.sync.model.SyncRecord

suspend fun BatteryListFragment.removeItem(item: SyncRecord) {
    items.remove(item)
    updateCount()
    listAdapter.setItems(items)
    gridAdapter.setItems(items)
    gridAdapter.notifyDataSetChanged()
    listAdapter.notifyDataSetChanged()

    ActionReporter.instance.reportInstall()
    pendingItems.add(item)
    publishItems(pendingItems)
    // Skipped when itemListState or its onSelect is null.
    itemListState?.onSelect?.invoke(item)
    updateEmptyState()
}
