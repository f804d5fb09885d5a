/*
 * Collects the pages of PermissionHelper's flows once at construction and hands out random picks
 * from them.
 */
package app.download.model

import app.dialog2.BaseFlowPage
import app.dialog2.PermissionHelper
import app.ui.base.viewmodel.BaseViewModel2

class SampleSelector : BaseViewModel2() {

    private val items = mutableListOf<BaseFlowPage>()

    init{
        val repo = PermissionHelper
        val outPage = repo.flows.findPage(PAGE_ID)
        val allowed = outPage?.getAllowedTypes()
        // Skips pages whose type the reference page lists, untitled pages and the reference page itself
        for ((key, value) in repo.flows.pages) {
            // When the reference page is missing, allowed is null and the check is false, so no
            // type is excluded.
            if(allowed?.contains(value.settings.type) == true)continue
            val title = value.settings.title
            if(title == null || title.isEmpty() || PAGE_ID == key)continue
            items.add(value)
        }
    }

    companion object {
        const val PAGE_ID = 18
    }

    private var current:BaseFlowPage? = null


    fun pickRandom(): List<BaseFlowPage> {
        // shuffled returns a new list, so items keeps its order; with fewer than four pages, all
        // of them are returned.
        return items.shuffled().take(4)
    }
}
