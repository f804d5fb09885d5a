/*
 * Registered as an AdLoader service that skips any loading and reports success straight to the
 * callback, whatever parameters it gets.
 */
package app.consent

import app.ads.loader.AdLoader
import app.ads.loader.LoadParams
import com.didi.drouter.annotation.Service

@Service(function = [AdLoader::class], cache = 0)
class ConsentGrantor : AdLoader {



    override fun load(loadParams: LoadParams?, loadCallback: (Boolean) -> Unit) {
        loadCallback(true)
    }
}
