package app.tab.model

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

/**
 * Every parameter has a default, so data can be null rather than empty.
 */
data class TabParam(
    @field:oooO0000("aos")
    private val auditOpenShow: Int = 0,  // 审核开放时TAB展示

    @field:oooO0000("acs")
    private val auditCloseShow: Int = 0,  // 审核未开放时TAB展示

    @field:oooO0000("data")
    val data: List<TabItem>? = null // TAB列表数据
) {
    companion object
}
