package app.widget.mine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Redraws the clock of [fragment] on each ACTION_TIME_TICK (once a minute) while its view exists.
 */
class TimeTickReceiver(private val fragment: MineFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_TIME_TICK && fragment.view != null) {
            fragment.refreshTime()
        }
    }
}
