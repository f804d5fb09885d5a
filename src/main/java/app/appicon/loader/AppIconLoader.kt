/*
 * Serves Glide requests for app icons by turning an AppInfoModel into a Drawable. buildLoadData
 * picks one of three fetchers, depending on which field of the model is set, and keys every result
 * by ObjectKey(model), so caching follows the model's equality. Each fetcher asks the
 * PackageManager synchronously inside loadData and answers through the callback on every path,
 * with either onDataReady or onLoadFailed. The factory creates a new loader each time Glide calls
 * build.
 */
package app.appicon.loader

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.y.nativecodec.NativeStringDecoder
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder

/**
 * [ModelLoader] to fetch application icons, either from an [ApplicationInfo],
 * from an App package archive (APK file) or from the package name of an installed app.
 */
class AppIconLoader(context: Context) :
    ModelLoader<AppInfoModel, Drawable> {

    /**
     * Keeping the application context, not the caller's, stops a loader held by Glide from keeping
     * an Activity alive.
     */
    private val context: Context = context.applicationContext

    /**
     * All three branches use the same ObjectKey(model), so two equal models share one cached icon
     * whichever fetcher produced it.
     */
    override fun buildLoadData(
        model: AppInfoModel,
        width: Int,
        height: Int,
        options: Options
    ) =
        // Prefer the given application info, then the archive path, otherwise fall back to the package name
        when {
            model.appInfo != null ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AppIconFetcher.ApplicationInfoFetcher(context, model)
                )
            // A model with no appInfo and an empty label falls through to the package-name lookup;
            // for example, appInfo null with label "" gives PackageNameFetcher.
            model.label.isNotEmpty() ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AppIconFetcher.ArchiveFetcher(context, model)
                )
            else ->
                ModelLoader.LoadData(
                    ObjectKey(model),
                    AppIconFetcher.PackageNameFetcher(context, model)
                )
        }

    /**
     * Every model is accepted, so the branch in buildLoadData decides how a model is served.
     */
    override fun handles(model: AppInfoModel) = true

    /**
     * The private constructor limits subclasses to the nested fetchers. The base loadData is the
     * package-name path, which ApplicationInfoFetcher and ArchiveFetcher override.
     */
    abstract class AppIconFetcher private constructor(val context: Context, val model: AppInfoModel) :
        DataFetcher<Drawable> {

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {

            // Rejecting a null or empty key here means getApplicationInfo is only ever given a
            // real name.
            if (model.key.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 3)))
                return
            }

            val packageManager = context.packageManager
            var appInfo: ApplicationInfo
            try {
                // Flag 0 asks for no extra metadata. A package that is not installed throws here,
                // and the exception is passed on to the callback.
                appInfo = packageManager.getApplicationInfo(model.key, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val icon: Drawable
            try {
                icon = packageManager.getApplicationIcon(appInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            // This line is reached only when both lookups succeeded.
            callback.onDataReady(icon)
        }

        override fun cleanup() {
        }

        override fun cancel() {

        }

        override fun getDataClass() = Drawable::class.java

        /**
         * LOCAL tells Glide that the icon was read on the device and not fetched from a remote
         * source.
         */
        override fun getDataSource() = DataSource.LOCAL

        /**
         * uses [AppInfoModel.key] (package name) to load the icon
         */
        class PackageNameFetcher(context: Context, model: AppInfoModel) : AppIconFetcher(context, model)

        /**
         * uses [AppInfoModel.appInfo] to load the icon
         */
        class ApplicationInfoFetcher(context: Context, model: AppInfoModel) :
            AppIconFetcher(context, model) {

            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {

                val packageManager = context.packageManager
                // Reading appInfo once into a local lets the null check and the icon call see the
                // same value.
                val appInfo: ApplicationInfo? = model.appInfo

                val icon: Drawable?
                try {
                    icon =
                        if (appInfo != null) packageManager.getApplicationIcon(appInfo) else null
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                // The icon is null only when appInfo was null. buildLoadData picks this fetcher
                // only for a non-null appInfo, but the class can also be built directly.
                if (icon != null) {
                    callback.onDataReady(icon)
                } else {
                    callback.onLoadFailed(RuntimeException(NativeStringDecoder.decodeString(byteArrayOf(), 206)))
                }
            }
        }

        /**
         * Uses [AppInfoModel.label] (Application archive path) to load the icon
         */
        class ArchiveFetcher(context: Context, model: AppInfoModel) : AppIconFetcher(context, model) {

            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val archivePath = model.label

                val packageManager = context.packageManager

                var packageInfo: PackageInfo?
                try {
                    // getPackageArchiveInfo parses the file at the path and can return null for a
                    // file it cannot read as a package. That null is handled below together with a
                    // missing applicationInfo.
                    packageInfo = packageManager.getPackageArchiveInfo(archivePath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                val appInfo = packageInfo?.applicationInfo
                if (appInfo == null) {
                    callback.onLoadFailed(RuntimeException(TextBuilder.build(byteArrayOf(), 160, StringBuilder(), archivePath)))
                    return
                }

                // The archive is not installed, so point the application info at the APK file to resolve its resources
                appInfo.sourceDir = archivePath
                appInfo.publicSourceDir = archivePath

                val icon: Drawable
                try {
                    // This call must come after the sourceDir and publicSourceDir assignments,
                    // because they are what let the icon resolve from the archive file.
                    icon = packageManager.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                callback.onDataReady(icon)
            }
        }
    }

    /**
     * The factory passes on the context it was given, and AppIconLoader narrows it to the
     * application context.
     */
    class AppIconLoaderFactory(private val context: Context) : ModelLoaderFactory<AppInfoModel, Drawable> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppInfoModel, Drawable> {
            return AppIconLoader(context)
        }

        /**
         * build keeps no shared state, so teardown has nothing to release.
         */
        override fun teardown() {

        }
    }
}
