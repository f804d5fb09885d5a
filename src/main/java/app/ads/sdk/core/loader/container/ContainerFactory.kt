package app.ads.sdk.core.loader.container

import android.view.ViewGroup
import app.ads.container.ViewGroupAdContainer

/** The ad host for a view group (the function form of app.ads.container.wrapGroup). */
fun wrapGroup(group: ViewGroup): ViewGroupAdContainer = ViewGroupAdContainer(group)
