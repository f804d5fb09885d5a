package app.platform.sdk.core.feature.check

import android.content.Context
import app.file.io.NetworkStatus

/** Whether the features that need the network can run now. */
object FeatureChecker {
    @JvmStatic
    fun isAvailable(context: Context): Boolean = NetworkStatus.isNetworkAvailable(context)
}
