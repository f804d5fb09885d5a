/*
 * Holds one fixed Activity and always returns it, never null.
 */
package app.ads.listener

import android.app.Activity

/**
 * 内部默认实现（静态 Activity）
 */
internal class SimpleActivityHolder(private val host: Activity) : ActivityHolder {
    override fun getActivity(): Activity? = host
}
