@file:JvmName("ContainerWraps")

package app.ads.container

import android.view.ViewGroup

/** The same as [ViewGroup.wrapGroup], for callers that pass the group as the argument. */
fun wrapGroup(group: ViewGroup): ViewGroupAdContainer = group.wrapGroup()
