package app.tab.model

import o0OoO0oo.o0O0Ooo0.o0OoOo0o.oo0OO000.oooO0000

/**
 * type defaults to -1; name and vest are private, so outside code reads only type and audit.
 */
data class TabItem(
    @field:oooO0000("t")
    val type: Int = -1,  // 类型

    @field:oooO0000("n")
    private val name: String? = null,  // 标题

    @field:oooO0000("a")
    val audit: Int = 0,  // 审核

    @field:oooO0000("v")
    private val vest: Int = 0  // 马甲
)
