/*
 * Places a supplied view into the parent view of a bound RequestHost, replacing any overlay views
 * already in that parent. The host, parent, context and activity are all read through
 * hostController, so bindHost must come first, and every getter returns null after detach.
 */
package app.events.reporting

import ad.feed.view.AdViewContainer
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.common.text.codec.strings.StringDecoder
import app.lifecycle.activity.ActivityFinder
import app.log.TaggedLogger
import app.log.channel.LogChannel
import app.overlay.report.ReportHelper
import com.y.nativecodec.NativeStringDecoder
import request.lifecycle.RequestHost

internal class OverlayHost : AdViewContainer {
    var hostController: RequestHost? = null
        private set

    fun bindHost(host: RequestHost) {
        hostController = host
    }

    /**
     * Prefers the host's activity and falls back to the parent view's context, so a context exists
     * even when no activity is set.
     */
    val context: Context?
        get() {
            var context: Context? = hostController?.activity
            if (context == null) {
                context = hostController?.parent?.context
            }
            return context
        }

    val lifecycleOwner: LifecycleOwner?
        get() = context?.let(ActivityFinder::getLifecycleOwner)

    /**
     * When the host has no activity, ActivityFinder resolves one from the parent view's context.
     */
    override fun getActivity(): Activity? {
        var activity = hostController?.activity
        if (activity == null) {
            activity = (hostController?.parent?.context)?.let(ActivityFinder::findActivity)
        }
        return activity
    }

    override fun getParent(): ViewGroup? = hostController?.parent

    /**
     * Throws, with adLog in the message, when either the view or the parent is null, so nothing is
     * changed in those cases.
     */
    override fun handleViewEvent(view: View?, adLog: String?) {
        if (view == null) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 157) + adLog + "]")
        }
        val parent = this.parent ?: throw Exception(StringDecoder.decode(byteArrayOf(), 223) + adLog + "]")
        // Old overlays are cleared first, then the view is taken out of any previous parent,
        // because ViewGroup.addView rejects a child that already has a parent.
        ReportHelper.removeOverlayViews(parent)

        (view.parent as? ViewGroup)?.removeView(view)

        attachedView = view
        parent.addView(view)
    }

    fun detach() {
        TaggedLogger.logDetail(
            LogChannel.MAIN,
            StringDecoder.decode(byteArrayOf(), 13),
            NativeStringDecoder.decode(byteArrayOf(), 134)
        )
        // Overlays are removed before hostController is cleared, because parent is read through
        // it.
        parent?.also { ReportHelper.removeOverlayViews(it) }
        hostController?.close()
        hostController = null
    }

    private var attachedView: View? = null

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 134)
    }
}
