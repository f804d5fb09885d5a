package app.index.lookup

import app.dialog2.BaseFlowPage
import app.dialog2.PageRegistry

/** Finds the other flow pages to offer after a page: its allowed types that are registered and not run just now. */
object IndexLookup {

    fun findIndices(page: BaseFlowPage): List<Int> {
        val own = page.getSettings().type
        val registry = PageRegistry.config
        return page.getAllowedTypes().orEmpty().filter { type ->
            type != own && registry.findFlow(type)?.isRecent() == false
        }
    }
}
