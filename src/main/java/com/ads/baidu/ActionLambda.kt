/*
 * Wraps the removal of one record as a no-argument callback bound to a fragment.
 */
package com.ads.baidu

import app.sync.model.SyncRecord

class ActionLambda(private val fragment: BatteryListFragment, private val item: SyncRecord) :
    () -> Unit {
    override fun invoke() {
        fragment.launchItemRemoval(item)
    }
}
