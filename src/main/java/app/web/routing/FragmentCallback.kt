package app.web.routing

import app.navigation.core.AdCallbackHub
import app.navigation.core.DialogViewModel
import kotlin.jvm.internal.Ref

class FragmentCallback(private val fragmentRef: Ref.ObjectRef<Any?>) : DialogViewModel {
    /**
     * Writes the routed fragment into the caller's ref; loadFragment reads it after start.
     */
    override fun onResult(callback: AdCallbackHub) {
        fragmentRef.element = callback.fragment
    }
}
