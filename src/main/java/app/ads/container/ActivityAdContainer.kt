/*
 * Adapts an Activity to RequestHost, using its content view as parent and treating only the last
 * value passed to attach as attached, compared by equality.
 */
package app.ads.container

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import request.lifecycle.RequestHost

class ActivityAdContainer(private val activity: Activity) : RequestHost {
    private var value: Any? = null

    override fun getParent(): ViewGroup? =
        (activity.findViewById<View>(android.R.id.content)) as? ViewGroup

    override fun attach(value: Any) {
        this.value = value
    }

    override fun getActivity(): Activity = activity

    override fun isAttached(other: Any): Boolean = this.value == other

    override fun close() = Unit
}
