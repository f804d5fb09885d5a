/*
 * Attaches a NativeAdHolder to a controller and ties it to the hosting activity's lifecycle. bind
 * builds a state from the holder's placement, mutes the holder, observes the owner's lifecycle and
 * registers a play callback. RequestCallback logs each result and publishes that action's
 * defaults. A destroy event publishes the started action once, guarded by the disposed flag.
 * dispose removes the observer and releases the held session.
 */
package app.lifecycle.bridge

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ad.feed.view.AdManager2
import app.ui.cards.BaseController
import app.request.config.ActionItemDefaults
import app.request.config.TabSpec
import app.sdk.core.base.common.tracking.EventLog
import app.databinding.battery.DebugLog
import app.lifecycle.activity.ActivityFinder
import app.delay.task.StateReporter
import app.events.reporting.Action
import app.events.reporting.NativeAdHolder
import app.common.text.codec.strings.StringDecoder
import app.core.text.codec.TextDecoder
import com.y.nativecodec.NativeStringDecoder

class LifecycleBridge(val context: Context) : BaseController(context), LifecycleObserver {

    companion object {
        @JvmField
        val TAG4 = NativeStringDecoder.decodeString(byteArrayOf(), 101)
    }


    /**
     * Holder from the last successful bind; it is null before any bind and after dispose.
     */
    private var session: NativeAdHolder? = null


    inner class RequestCallback(s: String) : StateReporter(s) {

        override fun onResult(action: Action, s: String) {
            super.onResult(action, s);

            DebugLog.info(
                tag = NativeStringDecoder.decodeString(byteArrayOf(), 34),
                message = TextDecoder.appendDecoded(
                    byteArrayOf(),
                    166,
                    StringBuilder()
                        .append(NativeStringDecoder.decodeString(byteArrayOf(), 200))
                        .append(action),
                    s
                )
            )


            // A result whose action carries no defaults publishes nothing.
            action.defaults?.let {
                publish(it, s)
            }
        }
    }

    private fun getOwner(): LifecycleOwner? {

        // 查找 context 对应的 activity
        return ActivityFinder.getLifecycleOwner(context)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val TAG5 = StringDecoder.decode(byteArrayOf(), 53);
        EventLog.info(
            TAG5,
            StringDecoder.decode(byteArrayOf(), 47)
        )
        // Only the call that flips disposed from false to true publishes, so a repeated destroy
        // event does not publish twice.
        if (disposed.compareAndSet(false, true)) {
            publish(ActionItemDefaults.started, "")
        }
    }


    fun bind(holder: NativeAdHolder): Boolean {
        try {
            val placement: TabSpec =
                holder.placement;
            // Null when the context is not inside a FragmentActivity; then no observer is added,
            // and onDestroy never fires from the lifecycle.
            val owner = getOwner()
            // The same listener goes to both createState and registerPlayCallback, so results from
            // either path reach RequestCallback.
            val listener = RequestCallback(placement.label)
            val state =
                holder.createState(
                    context,
                    placement.label,
                    owner,
                    listener
                )

            bind(placement, state)

            holder.setMuted(true);

            owner?.lifecycle?.addObserver(this);


            AdManager2.getManager().registerPlayCallback(holder.adInfo, listener);


            // session is set only after every step has succeeded; an exception leaves the previous
            // session in place and returns false.
            session = holder;
            return true;

        } catch (e: Exception) {
            e.printStackTrace()
            return false;
        }
    }

    /**
     *  激活广告
     */
    override fun onRender() {
        session?.isCacheable();
    }


    override fun dispose() {
        // The owner is looked up again from context, which resolves to the same activity that bind
        // observed.
        getOwner()?.lifecycle?.removeObserver(this);
        session?.onRelease()
        session = null;
    }
}
