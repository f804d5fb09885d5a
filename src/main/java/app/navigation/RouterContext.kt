package app.navigation

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import app.router.Router2

class RouterContext(context: Context) : ContextWrapper(context) {

    val router: Router2 = Router2.getInstance()
    fun navigateTo(path: String, block: Postcard.() -> Unit): Any? {
        val postcard: Postcard = router.build(path)
        postcard.block()
        return postcard.navigation(baseContext)
    }
}
