/*
 * Runs the given action on every lifecycle resume, except while the shared AdParam reports an ad
 * showing, a flag ForwardingAdListener maintains.
 */
package app.ads.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResumeObserver(
    private val state: AdParam,
    private val onResumeAction: () -> Unit
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (state.showing) {
            return
        }
        onResumeAction.invoke()
    }
}
