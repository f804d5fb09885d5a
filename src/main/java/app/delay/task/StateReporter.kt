package app.delay.task

import ad.feed.view.AdItem
import ad.feed.view.AdManager2.PlayCallback
import ad.feed.view.ReportData
import app.events.reporting.Action

/**
 * Follows one ad request: play callbacks and timeouts become [Action]s, applied once each on the
 * main thread, and every applied action is handed to [onAction] / [onResult].
 */
open class StateReporter(val name: String) : MainThreadDispatcher(), PlayCallback {

    override fun setCurrentAction(action: Action, tag: String) {
        super.setCurrentAction(action, tag)
        onAction(action, tag)
    }

    /** Called with each applied action; passes it on to [onResult]. */
    open fun onAction(action: Action, message: String) {
        onResult(action, message)
    }

    open fun onResult(action: Action, s: String) {}

    fun notifyListener(action: Action, message: String) = dispatch(action, message)

    fun finish() = dispatch(Action.FINISH)

    fun onAdClicked() = dispatch(Action.ACTION_CLICK)

    override fun onPlayStart(ad: AdItem?) = dispatch(Action.SHOW)

    override fun onPlayComplete(ad: AdItem?) = dispatch(Action.COMPLETE)

    override fun onPlayClose(ad: AdItem?) = dispatch(Action.CLOSE)

    override fun onPlayReward(ad: AdItem?) = dispatch(Action.REWARD)

    override fun onPlayError(ad: AdItem?, data: ReportData?) {
        if (!isResumed()) dispatch(Action.ERROR)
    }

    override fun onPlayFailed(data: ReportData?) {
        if (!isResumed()) dispatch(Action.ERROR)
    }

    /** The timer set with schedule() ran out. */
    override fun onElapsed() = dispatch(Action.FINISH)
}
