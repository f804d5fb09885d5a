package com.ekn.features

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Where an activity was opened from, when its referrer uri carries no host. */
object FeatureFlags {
    /** The referrer name from the intent (its host if it is a uri), else the calling package. */
    @JvmStatic
    fun resolveHost(activity: Activity): String? {
        val name = activity.intent?.getStringExtra(Intent.EXTRA_REFERRER_NAME)
        if (!name.isNullOrEmpty()) return Uri.parse(name).host ?: name
        return activity.callingPackage
    }
}
