package app.main.know.data.source

import app.router.global.GlobalState
import java.io.InputStream
import java.util.concurrent.Callable

/** The prepackaged tips database, read from the app's assets when Room first creates it. */
object TipDbStreamSource : Callable<InputStream> {
    const val ASSET_NAME = "knowtip.db"

    override fun call(): InputStream = GlobalState.app.assets.open(ASSET_NAME)
}
