/*
 * A router callback that stores the fragment from a routing result in a shared reference, so the
 * caller can read it after routing.
 */
package app.tab.util

import kotlin.jvm.internal.Ref
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback

class FragmentSetter(
    @JvmField val fragmentRef: Ref.ObjectRef<Any?>
) : RouterCallback {
    override fun onResult(result: Result) {
        fragmentRef.element = result.fragment
    }
}
