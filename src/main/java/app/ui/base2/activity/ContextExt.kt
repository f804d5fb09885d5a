package app.ui.base2.activity

import android.app.Activity
import android.content.Context
import app.lifecycle.activity.ActivityFinder

/** The activity behind this context, unwrapping context wrappers; null for application or service contexts. */
fun Context.findActivity(): Activity? = ActivityFinder.findActivity(this)
