package app.router.global

import kotlin.jvm.internal.Ref
import app.routing.core.result.AdCallbackHub
import app.routing.core.result.DialogViewModel

/**
 * Stores the fragment delivered by the router in the shared ref so the caller can read it.
 */
class FragmentCallback(
    private val fragmentRef: Ref.ObjectRef<Any?>
) : DialogViewModel {
    override fun onResult(ad: AdCallbackHub) {
        fragmentRef.element = ad.fragment
    }
}
