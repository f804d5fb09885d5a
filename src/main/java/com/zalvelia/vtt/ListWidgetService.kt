package com.zalvelia.vtt

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.common.text.codec.strings.StringDecoder
import app.log.logEvent
import app.log.channel.LogChannel
import app.fontscale.config.session.MediaItem
import app.widget.remote.WidgetRemoteViews
import com.y.nativecodec.StringDecryptor
import com.ads.manager.FocusWidgetProvider

/**
 * 列表小部件的远程适配器服务
 * (ListWidget's Remote Adapter Service)
 */
class ListWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return ListWidgetFactory(this)
    }

    /**
     * 列表小部件的数据工厂
     * (Data factory for the ListWidget)
     */
    class ListWidgetFactory(private val context: Context) : RemoteViewsFactory {

        // 用于持有从Provider获取的数据
        // (Hold the data obtained from the Provider)
        private var items: List<MediaItem>? = null
        private var currentPosition: Int = 0
        companion object {
            @JvmField
            val logTag:String = StringDecoder.decode(byteArrayOf(), 23);

        }
        // ---- 核心生命周期方法 (Core Lifecycle Methods) ----
        override fun onCreate() {
            // 工厂实例被创建时调用，我们在这里从Provider获取初始数据
            logEvent(LogChannel.DEFAULT, StringDecoder.decode(byteArrayOf(), 61), StringDecryptor.decodeString(byteArrayOf(), 120))
            val sharedState = FocusWidgetProvider.getThreadState()
            currentPosition=sharedState.state
            // 从Provider获取当前的数据
            // (Get current data from the Provider)
            items =sharedState.items
        }

        override fun onDataSetChanged() {
            // 系统通知数据集已更改时调用，我们可以在这里刷新数据
            // (Called by the system when the data set has been changed, we can refresh data here)
            logEvent(LogChannel.DEFAULT, StringDecoder.decode(byteArrayOf(), 189), StringDecryptor.decodeString(byteArrayOf(), 222))
            val sharedState = FocusWidgetProvider.getThreadState()
            currentPosition=sharedState.state
            items =sharedState.items
        }

        override fun onDestroy() {
            logEvent(LogChannel.DEFAULT, StringDecoder.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 29))
        }

        // ---- 数据相关方法 (Data-related Methods) ----
        override fun getCount(): Int {
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews? {
            // 此方法为指定的位置返回一个RemoteViews对象
            // (This method returns a RemoteViews object for the given position)
            val item = items?.getOrNull(position)
            logEvent(LogChannel.DEFAULT, StringDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 170)+item)
            val rv = WidgetRemoteViews()
            rv.bindAd(position,item,currentPosition)

            return rv

        }

        override fun getLoadingView(): RemoteViews? {
            // 我们不提供自定义的加载视图，返回null即可
            // (We don't provide a custom loading view, return null)
            return null
        }

        override fun getViewTypeCount(): Int {
            // 告诉系统我们的列表项只有一种布局类型
            // (Tell the system that our list items only have one layout type)
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }
    }
}
