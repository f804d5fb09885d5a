/*
 * Receives a router result and passes the fragment it carries, which may be null, into a shared
 * reference cell that loadFragment reads.
 */
package app.router.global

import kotlin.jvm.internal.Ref
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback

class FragmentCallback(
    private val fragmentRef: Ref.ObjectRef<Any?>
) : RouterCallback {
    override fun onResult(ad: Result) {
        fragmentRef.element = ad.fragment
    }
}
