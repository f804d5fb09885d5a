/*
 * Pairs an integer type tag, with TYPE_FIRST and TYPE_SECOND defined, and a BaseFlowPage that data
 * also returns.
 */
package app.model.typed

import app.dialog2.BaseFlowPage

data class TypedValue2(val type: Int, val page: BaseFlowPage) {

    val data: BaseFlowPage
        get() = page

    companion object {
        const val TYPE_FIRST: Int = 0
        const val TYPE_SECOND: Int = 1
    }
}
