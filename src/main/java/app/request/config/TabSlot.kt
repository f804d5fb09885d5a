/*
 * Holds a spec with its index, a mutable position and an optional selection supplier.
 */
package app.request.config

import app.clean.util.function.ResultSupplier

data class TabSlot(
    val index: Int,
    val spec: TabSpec,
) {
    var position: Int = 0
    var selected: ResultSupplier<Boolean>? = null
}
