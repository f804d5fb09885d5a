package com.torrarex

import android.app.Application
import app.battery.ui.list.BatteryFragment
import app.clean.sdk.init.RouteTables
import app.common.text.codec.strings.StringDecoder
import app.databinding.startup.Initializer
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.components.ListSheetActivity
import com.zalreren.pager.ItemPagerActivity

/**
 * Registers, at start, the ARouter routes of the photo screens (ARouter's build-time route table is
 * missing here): the swipe photo cleaner [ListSheetActivity], under the path the feature card
 * app.cache.clean2.NavigationCard builds and the path of its result page's OK button (clean again),
 * the result page's body (com.zalvelia.download.BatteryDetailActivity), the card list of the next
 * feature pages [BatteryFragment], and the recycle-bin pager [ItemPagerActivity], which the bin's grid
 * (app.databinding.mapper2.BookDetailFragment) opens. A module of app.clean.sdk.init.ModuleManager,
 * run when the app is created.
 */
class MediaRoutes : Initializer {

    override fun init(application: Application) {
        register()
    }

    /** The routes under hidden paths (ARouter takes one group a route group). */
    class MediaGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            RouteTables.put(atlas, RouteType.ACTIVITY, ListSheetActivity::class.java, StringDecoder.decode(byteArrayOf(), 69))
            RouteTables.put(atlas, RouteType.ACTIVITY, ListSheetActivity::class.java, StringDecoder.decode(byteArrayOf(), 236))
            RouteTables.put(atlas, RouteType.FRAGMENT, BatteryFragment::class.java, StringDecoder.decode(byteArrayOf(), 180))
        }
    }

    /** The pager's route, in the group of [PAGER]. */
    class PagerGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            RouteTables.put(atlas, RouteType.ACTIVITY, ItemPagerActivity::class.java, PAGER)
        }
    }

    companion object {
        /**
         * The pager's path: the grid's hidden path under a group of its own, since the same token
         * names the web container's toolbar page (com.talterio.WebRoutes).
         */
        @JvmField
        val PAGER = "/recycle/" + StringDecoder.decode(byteArrayOf(), 111)

        @Volatile
        private var registered = false

        /** Adds the routes once ARouter is initialized; false while it is not. */
        @JvmStatic
        @Synchronized
        fun register(): Boolean {
            if (!registered) registered = RouteTables.addGroup(MediaGroup()) && RouteTables.addGroup(PagerGroup())
            return registered
        }
    }
}
