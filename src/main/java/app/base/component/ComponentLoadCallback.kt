package app.base.component

import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import kotlin.jvm.internal.Ref

/**
 * Writes the page routed for component [id] (at [path]) into [ref]; the caller reads it once the
 * route's start returns.
 */
class ComponentLoadCallback(
    val id: String,
    val path: String,
    private val ref: Ref.ObjectRef<Any?>,
) : RouterCallback {

    override fun onResult(result: Result) {
        ref.element = result.fragment
    }
}
