/*
 * Extension shortcuts that wrap a ViewGroup or an Activity in its matching RequestHost container.
 */
package app.ads.container

import android.app.Activity
import android.view.ViewGroup

fun ViewGroup.wrapGroup(): ViewGroupAdContainer = ViewGroupAdContainer(this)

fun Activity.wrapActivity(): ActivityAdContainer = ActivityAdContainer(this)
