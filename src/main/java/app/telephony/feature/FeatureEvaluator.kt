package app.telephony.feature

import android.content.Context
import android.telephony.TelephonyManager
import app.ui.base2.AppContextHolder

/** The telephony features RefreshTimer waits for: a ready SIM card. */
object FeatureEvaluator {
    @JvmStatic
    fun evaluateFeatures(): Boolean {
        val telephony = AppContextHolder.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephony?.simState == TelephonyManager.SIM_STATE_READY
    }
}
