package app.sdk.core.image.loader

import app.image.loader.DelegatingImageLoader

/** Gives the app's image loader, whose working loader is registered at start. */
object ImageLoaderProvider {
    @JvmStatic
    fun default(): DelegatingImageLoader = DelegatingImageLoader.getInstance()
}
