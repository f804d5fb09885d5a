/*
 * Adapts a given ViewGroup to RequestHost: the group itself is the parent, no Activity is
 * reported, and only the last value passed to attach counts as attached.
 */
package app.ads.container

import android.app.Activity
import android.view.ViewGroup
import app.common.text.codec.strings.StringDecoder
import request.lifecycle.RequestHost

class ViewGroupAdContainer(private val container: ViewGroup) : RequestHost {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 209)

        operator fun invoke(container: ViewGroup) = ViewGroupAdContainer(container)
    }

    private var value: Any? = null

    override fun attach(value: Any) {
        this.value = value
    }

    override fun getParent(): ViewGroup = container
    /**
     * Returns null because a bare ViewGroup carries no Activity, so callers must cope without one.
     */
    override fun getActivity(): Activity? = null

    override fun isAttached(other: Any): Boolean = this.value == other

    override fun close() {}
}
