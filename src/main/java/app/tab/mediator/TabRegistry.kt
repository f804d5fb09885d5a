/*
 * Process-wide tab entries keyed by tab type, which TabManager.loadTabs reads.
 */
package app.tab.mediator

import app.model.NamedItem
import app.tab.model.TabElementWrap

object TabRegistry {

    /**
     * app主页切换标签项列表数据
     */
    val tabsById = hashMapOf<Int /*type*/, TabElementWrap>()
    var tabList: List<NamedItem> = ArrayList()
}
