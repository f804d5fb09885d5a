package app.cache.ads.splash2

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard

/** Opens the page at [path] from this context; [functionArguments] fills the route's extras. */
fun Context.navigateWithCallback(path: String, functionArguments: (Postcard) -> Unit) =
    app.ads.splash2.navigateWithCallback(this, path, functionArguments)
