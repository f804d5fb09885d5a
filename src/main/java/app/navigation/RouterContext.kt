/*
 * Wraps a context so callers can build an ARouter postcard for a path, configure it in a receiver
 * block, then navigate.
 */
package app.navigation

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class RouterContext(context: Context) : ContextWrapper(context) {

    val router: ARouter = ARouter.getInstance()
    fun navigateTo(path: String, block: Postcard.() -> Unit): Any? {
        val postcard: Postcard = router.build(path)
        postcard.block()
        // Navigation uses the wrapped context, not this wrapper.
        return postcard.navigation(baseContext)
    }
}
