package app.battery.data.scanner.config

import app.source.AppSource
import request.task.impl.LoaderFactory

/** The junk sources of the clean scan, made by [LoaderFactory]. */
object ScanConfigs {
    /** Installed apps' junk. */
    @JvmStatic
    fun createAssetLoader(): AppSource = LoaderFactory.INSTANCE.createAssetLoader()

    /** Cache entries. */
    @JvmStatic
    fun createCacheLoader(): AppSource = LoaderFactory.INSTANCE.createCacheLoader()

    /** Leftover files found by the disk query. */
    @JvmStatic
    fun createResidualLoader(): AppSource = LoaderFactory.INSTANCE.createDiskLoader()
}
