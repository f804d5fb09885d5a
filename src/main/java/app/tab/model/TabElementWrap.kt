/*
 * Describes one tab: its type, icons, title, tag and fragment path, with a mutable slot for the
 * fragment once it is loaded.
 */
package app.tab.model

import androidx.fragment.app.Fragment

/**
 * Equality and hashCode include fragment, so assigning it changes both.
 */
data class TabElementWrap(
    val type: Int, // 类型
    val selIcon: Int, // 选中图标资源ID
    val norIcon: Int, // 默认图标资源ID
    val name: String, // 标题
    val tag: String,  // 标签
    val fragmentPath: String, // 完整路径
    var fragment: Fragment? = null // 运行时加载的Fragment，Kotlin 会自动生成 getter/setter
) {
    override fun toString(): String {
        return "TabElementWarp(type=$type, selIcon=$selIcon, norIcon=$norIcon, name=$name, tag=$tag, fragmentPath=$fragmentPath, fragment=$fragment)"
    }
}
