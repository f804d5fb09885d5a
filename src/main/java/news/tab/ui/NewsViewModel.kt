/*
 * Builds the news feed fragment through the DPSdk factory and starts SDK initialization with a
 * channel looked up for the user. loadUserChannel returns at once if the init result is already
 * true. Otherwise a coroutine reads a channel key from FontScaleConfig, fetches the channel
 * through NewsRepository when the key is present, and records it in lastChannel. It then calls
 * init with that channel, or with null. createNewsFragment picks a single-tab or multi-tab widget
 * by index, and every widget shares one listener that only logs detail, click, refresh and video
 * events.
 */
package news.tab.ui

import androidx.fragment.app.Fragment
import app.clean.app.CoroutineViewModel
import app.common.text.codec.strings.StringDecoder
import app.feed.remote.FontScaleConfig
import app.log.TaggedLogger
import app.storage.util.AppHolder
import app.ui.actions.SdkInitHelper
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.y.nativecodec.NativeStringDecoder
import news.data.NewsRepository

class NewsViewModel : CoroutineViewModel() {

    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 100)
    }

    /**
     * Written only when a channel key existed and the fetch ran. NewsFragment reads it when it
     * retries init after a failure.
     */
    var lastChannel: String? = null
        private set

    private val repository by lazy {
        NewsRepository()
    }

    /**
     * One instance is attached to every widget this view model builds. Each callback calls super
     * first and then only writes a log line.
     */
    private val listener = object : IDPNewsListener() {

        override fun onDPNewsDetailEnter(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(p0)

            TaggedLogger.log(com.y.nativecodec.NativeStringDecoder.decodeString(byteArrayOf(), 85), StringDecoder.decodeString(byteArrayOf(), 162))
        }

        override fun onDPNewsDetailExit(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(p0)

            TaggedLogger.log(com.y.nativecodec.NativeStringDecoder.decodeString(byteArrayOf(), 11), StringDecoder.decodeString(byteArrayOf(), 211))
        }

        override fun onDPNewsItemClick(p0: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(p0)

            TaggedLogger.log(StringDecoder.decodeString(byteArrayOf(), 108), com.y.nativecodec.NativeStringDecoder.decodeString(byteArrayOf(), 162))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()

            TaggedLogger.log(StringDecoder.decodeString(byteArrayOf(), 122), StringDecoder.decodeString(byteArrayOf(), 115))
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            super.onDPVideoPlay(p0)

            TaggedLogger.log(StringDecoder.decodeString(byteArrayOf(), 54), com.y.nativecodec.NativeStringDecoder.decodeString(byteArrayOf(), 225))
        }
    }

    /**
     * Each call obtains a new params object, allows the detail page to show on the lock screen,
     * and attaches the shared listener.
     */
    private fun createNewsParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().let {
            it.allowDetailShowLock(true)
            it.listener(listener)
            it
        }
    }

    fun createNewsFragment(tabIndex: Int): Fragment {
        // Only index 1 gives the single-tab widget. Any other value, including the default 0,
        // gives the multi-tab widget.
        val newsWidget: IDPWidget = if (tabIndex == 1) {
            DPSdk.factory().createNewsOneTab(createNewsParams())
        } else {
            DPSdk.factory().createNewsTabs(createNewsParams())
        }

        return newsWidget.fragment
    }

    fun loadUserChannel() {
        // Nothing to do once the SDK has been initialized
        if (SdkInitHelper.instance.initResult.value == true) {
            return
        }

        launch {
            val channelKey = FontScaleConfig.getInstance().currentState?.channelKey
            var channel: String? = null
            // A null or empty key is only logged. Init below still runs, with a null channel, and
            // lastChannel is left unchanged.
            if (channelKey.isNullOrEmpty()) {
                TaggedLogger.log(StringDecoder.decodeString(byteArrayOf(), 144), StringDecoder.decodeString(byteArrayOf(), 152))
            } else {
                channel = repository.fetchChannel(channelKey)
                lastChannel = channel
            }

            // Both branches reach this call, so init is attempted whether or not a channel was
            // found.
            SdkInitHelper.instance.init(AppHolder.instance.context, channel)
        }
    }
}
