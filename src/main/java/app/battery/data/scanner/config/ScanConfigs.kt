package app.battery.data.scanner.config

import app.cache.files.PageLoader
import request.task.impl.LoaderFactory

/**
 * The three junk scans of the clean page, made by [LoaderFactory]: each is a session of its own
 * (by its page number, the type of the items it reports).
 */
object ScanConfigs {
    /** Installers (.apk files) on the device. */
    @JvmStatic
    fun createAssetLoader(): PageLoader = LoaderFactory.INSTANCE.resourceLoader(null)

    /** The installed apps' junk folders, by the rules of the junk database. */
    @JvmStatic
    fun createCacheLoader(): PageLoader = LoaderFactory.INSTANCE.cacheLoader(null)

    /** What apps that are no longer installed left behind, by the same rules. */
    @JvmStatic
    fun createResidualLoader(): PageLoader = LoaderFactory.INSTANCE.imageLoader(null)
}
