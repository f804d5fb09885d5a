/*
 * Wraps an activity intent from the located IntentFactory in a PendingIntent. The request code
 * goes both to the intent builder and to getActivity, so each code gives a separate PendingIntent.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import app.loader.service.locator.ServiceLocator
import app.router.intent.IntentFactory
import app.router.global.FragmentUtils

object WidgetIntents {

    fun createActivityIntent(context: Context, requestCode:Int): PendingIntent {
       val routerService = ServiceLocator.find(IntentFactory::class.java)
        val intent = routerService.build()
            ?.buildIntent(context, requestCode)
        return PendingIntent.getActivity(
            FragmentUtils.getApplication().applicationContext,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }
        )
    }
}
