package glide.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.appicon.loader.AppIconLoader
import app.appicon.loader.AppInfoModel
import app.appicon.loader.StringPair
import app.appicon.loader.ZipEntryLoader
import java.io.InputStream
import o0OoO0oo.OOO00O.oo0OO000.OOO0OO.oo0OO000
import o0OoO0oo.OOO00O.oo0OO000.o0OoOo0o_2
import o0OoO0oo.OOO00O.oo0OO000.oOOOoOOO_2
import o0OoO0oo.OOO00O.oo0OO000.oOo00o0o_2
import o0OoO0oo.OOO00O.oo0OO000.oOOooo00.oOOooo00.oO00ooO_2

/**
 * 适用于图片加载相关代码
 */
class AppImageModule : oo0OO000() {

    companion object {

        @JvmStatic
        fun prepare() {
        }

        @JvmStatic
        var sharedDelegate: oo0OO000? = null

    }

    override fun o00o0O0(context: Context, builder: oOOOoOOO_2) {
        sharedDelegate?.o00o0O0(context, builder)
    }

    override fun oo0OO000(context: Context, callbacks: o0OoOo0o_2, registry: oOo00o0o_2) {
        val appContext = context.applicationContext
        registry.o0OoOo0o(StringPair::class.java, InputStream::class.java, ZipEntryLoader.ZipLoaderFactory())
        registry.o0OoOo0o(AppInfoModel::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(appContext))
        if (Build.VERSION.SDK_INT <= 23) {
            // API 23及以下改用OkHttp客户端加载
            registry.oO0oOooO(oO00ooO_2::class.java, InputStream::class.java, o0OoO0oo.OOO00O.oo0OO000.o00ooo0O.oo0OO000.oooO0000.oo0OO000(HttpClientProvider.obtain()))
        }
        sharedDelegate?.oo0OO000(context, callbacks, registry)
    }

}
