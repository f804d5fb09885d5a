/*
 * Sets up Glide for this app. It registers a loader that turns a StringPair into an InputStream
 * and one that turns an AppInfoModel into a Drawable. On API 23 and below, URL loading is switched
 * to OkHttp. Options and registrations are then passed on to sharedDelegate when one is set.
 */
package glide.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.appicon.loader.AppIconLoader
import app.appicon.loader.AppInfoModel
import app.appicon.loader.StringPair
import app.appicon.loader.ZipEntryLoader
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl

/**
 * 适用于图片加载相关代码
 */
class AppImageModule : AppGlideModule() {

    companion object {

        @JvmStatic
        fun prepare() {
        }

        @JvmStatic
        var sharedDelegate: AppGlideModule? = null

    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        sharedDelegate?.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, callbacks: Glide, registry: Registry) {
        val appContext = context.applicationContext
        // append puts these loaders after any already registered for the same model type.
        registry.append(StringPair::class.java, InputStream::class.java, ZipEntryLoader.ZipLoaderFactory())
        registry.append(AppInfoModel::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(appContext))
        if (Build.VERSION.SDK_INT <= 23) {
            // API 23及以下改用OkHttp客户端加载
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(HttpClientProvider.obtain()))
        }
        // The delegate runs last, so it can replace or add to the entries registered above.
        sharedDelegate?.registerComponents(context, callbacks, registry)
    }

}
