package androidx.appcompat.widget.refresh.recycler

import com.drakeet.multitype.MultiTypeAdapter

/** The MultiType adapter of the app's refreshable lists. */
open class XMultiTypeAdapter : MultiTypeAdapter()
