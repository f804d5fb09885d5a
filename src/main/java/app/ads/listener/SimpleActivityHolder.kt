package app.ads.listener

import android.app.Activity

/**
 * 内部默认实现（静态 Activity）
 */
internal class SimpleActivityHolder(val activity: Activity) : ActivityHolder {
    /**
     * Never returns null, despite the nullable return type.
     */
    override fun getActivity(): Activity? = activity
}
