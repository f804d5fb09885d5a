/*
 * Holds tab text settings; every field defaults to zero when not given.
 */
package app.tab.model

data class TabConfig(
    val textSize: Float = 0f,
    val textStyle: Int = 0,
    val textColorSelector: Int = 0 // 颜色选择器
)
