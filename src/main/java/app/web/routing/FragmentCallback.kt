/*
 * Captures the fragment from a DRouter result into a shared reference that the caller reads
 * afterwards.
 */
package app.web.routing

import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import kotlin.jvm.internal.Ref

class FragmentCallback(private val fragmentRef: Ref.ObjectRef<Any?>) : RouterCallback {
    override fun onResult(callback: Result) {
        fragmentRef.element = callback.fragment
    }
}
