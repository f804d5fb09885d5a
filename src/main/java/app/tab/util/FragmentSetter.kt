package app.tab.util

import kotlin.jvm.internal.Ref
import app.router.core.callback.AdCallbackHub
import app.router.core.callback.DialogViewModel

class FragmentSetter(
    @JvmField val fragmentRef: Ref.ObjectRef<Any?>
) : DialogViewModel {
    /**
     * Writes into the shared ref so the caller can read the fragment afterward.
     */
    override fun onResult(result: AdCallbackHub) {
        fragmentRef.element = result.fragment
    }
}
