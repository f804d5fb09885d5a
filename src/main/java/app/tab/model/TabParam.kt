/*
 * Holds the tab payload parsed by Gson: two audit display flags under short keys, and the list of
 * tab items, which is null when absent.
 */
package app.tab.model

import com.google.gson.annotations.SerializedName

data class TabParam(
    @field:SerializedName("aos")
    private val auditOpenShow: Int = 0,  // 审核开放时TAB展示

    @field:SerializedName("acs")
    private val auditCloseShow: Int = 0,  // 审核未开放时TAB展示

    @field:SerializedName("data")
    val data: List<TabItem>? = null // TAB列表数据
) {
    companion object
}
