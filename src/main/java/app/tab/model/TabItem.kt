/*
 * Holds one tab entry parsed by Gson, with fields mapped to short JSON keys; missing keys keep the
 * defaults, such as type -1.
 */
package app.tab.model

import com.google.gson.annotations.SerializedName

data class TabItem(
    @field:SerializedName("t")
    val type: Int = -1,  // 类型

    @field:SerializedName("n")
    private val name: String? = null,  // 标题

    @field:SerializedName("a")
    val audit: Int = 0,  // 审核

    @field:SerializedName("v")
    private val vest: Int = 0  // 马甲
)
