package com.garrilix.launch

import android.app.Application
import android.content.Context
import app.clean.sdk.init.AppInitializer
import app.brightness2.BrightnessFragment
import app.settings.fragment.SwitchSettingsFragment
import app.settings.fragment.SwitchSettingsFragmentTwo
import app.clean.sdk.init.RouteTables
import app.common.text.codec.strings.StringDecoder
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.y.nativecodec.NativeStringDecoder

/**
 * Registers, at start, the fixed host routes of app.ads.splash2's navigation (page, activity,
 * fragment, and the forms with a callback or a config): each opens the fragment host
 * [FragmentHostActivity], which shows the fragment of the route named in the extra; and the routes of
 * the pages that the flow cards name. A module of app.clean.sdk.init.ModuleManager.
 */
class HostRoutes : AppInitializer {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun onAttachApp(app: Application) {
    }

    override fun onCreateApp(app: Application) {
        register()
    }

    override fun initWithPriority(app: Application, priority: Int) {
    }

    override fun initWithContext(app: Application, baseContext: Context, isDebuggable: Boolean) {
    }

    override fun initWithDebug(app: Application, isDebug: Boolean) {
    }

    /** The host routes, under the hidden paths the navigation builds. */
    class HostGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            for (path in listOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 131),
                NativeStringDecoder.decodeString(byteArrayOf(), 255),
                NativeStringDecoder.decodeString(byteArrayOf(), 133),
                NativeStringDecoder.decodeString(byteArrayOf(), 140),
                StringDecoder.decodeString(byteArrayOf(), 112),
                StringDecoder.decodeString(byteArrayOf(), 138),
                // the host path of the settings screen's second link (app.settings.ui.SettingsFragment)
                NativeStringDecoder.decodeString(byteArrayOf(), 245),
            )) {
                RouteTables.put(atlas, RouteType.ACTIVITY, FragmentHostActivity::class.java, path)
            }
            // The pages the toolbox's cards name: the font size page.
            RouteTables.put(atlas, RouteType.FRAGMENT, BrightnessFragment::class.java, StringDecoder.decodeString(byteArrayOf(), 130))
            // The two switch screens the settings screen's links name.
            RouteTables.put(atlas, RouteType.FRAGMENT, SwitchSettingsFragment::class.java, StringDecoder.decodeString(byteArrayOf(), 181))
            RouteTables.put(atlas, RouteType.FRAGMENT, SwitchSettingsFragmentTwo::class.java, StringDecoder.decodeString(byteArrayOf(), 251))
        }
    }

    companion object {
        @Volatile
        private var registered = false

        /** Adds the routes once ARouter is initialized; false while it is not. */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (!registered) registered = RouteTables.addGroup(HostGroup())
            return registered
        }
    }
}
