/*
 * Loads feed ads through the Baidu mobads SDK and returns the outcome as a StatusValue<Section>.
 * Both public fetch methods run on the IO dispatcher and read the app id from FontScaleConfig's
 * current state. If the state, its ad app info or the app id is missing, they return an error
 * StatusValue early. Otherwise requestAds builds a CPUAdRequest, starts NativeCPUManager.loadAd
 * and suspends until the callback passed through CpuFeedLoader resumes the coroutine.
 */
package app.cpu.ad.impl

import app.clean.util.function.SingleConsumer as Consumer2
import app.clean.util.function.StatusValue
import app.common.text.codec.strings.StringDecoder
import app.cpu.ads.CpuFeedLoader
import app.cpu.ads.Section
import app.feed.remote.FontScaleConfig
import app.fontscale.config.session.StringPair
import app.preferences2.PreferenceStore
import app.storage.util.AppHolder
import app.ui.actions.SubChannelResolver
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.y.nativecodec.NativeStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * 信息流广告加载器
 */
class CpuAdLoader {

    /**
     * The slot pairs are built once from decoded strings. requestAds parses the second element of
     * each pair as the integer it passes to loadAd.
     */
    companion object {
        /** 配置 Key */
        @JvmField
        val configKey = NativeStringDecoder.decodeString(byteArrayOf(), 146)
        /** 默认广告位参数 */
        private val baiduSlotParams = StringPair(NativeStringDecoder.decodeString(byteArrayOf(), 56), StringDecoder.decodeString(byteArrayOf(), 7))
        /** CPU 广告位参数 */
        private val cpuSlotParams = StringPair(NativeStringDecoder.decodeString(byteArrayOf(), 206), StringDecoder.decodeString(byteArrayOf(), 245))
    }

    /**
     * 内部回调包装类
     */
    internal class AdResultCallback<T>(
        private val continuation: Continuation<StatusValue<Section>>
    ) : Consumer2<StatusValue<Section>> {
        /**
         * Resumes the coroutine suspended in requestAds with whatever result the CpuFeedLoader
         * callback delivers, success or error alike.
         */
        override fun accept(result: StatusValue<Section>) {
            continuation.resume(result)
        }
    }

    /**
     * 核心请求方法
     */
    private suspend fun requestAds(
        location: Int,
        adUnitId: String,
        positionParams: StringPair,
        scene: Int,
        tags: String?
    ): StatusValue<Section> = suspendCoroutine { continuation ->

        val loader = CpuFeedLoader(StringDecoder.decodeString(byteArrayOf(), 207))
        // Set before the loader's callback is handed to NativeCPUManager, so the loader already
        // holds the slot pair when a result arrives.
        loader.pair = positionParams

        val nativeCpuManager = NativeCPUManager(
            AppHolder.context,
            adUnitId,
            loader.CpuAdCallback(AdResultCallback<Any>(continuation))
        )

        val requestBuilder = CPUAdRequest.Builder()
        requestBuilder.setDownloadAppConfirmPolicy(1)

        // 首次请求时生成 16 位自定义用户 ID 并保存
        var userId = PreferenceStore.getString2(NativeStringDecoder.decodeString(byteArrayOf(), 198), "")
        // An id is generated only when none is stored, so later requests, including those after a
        // restart, reuse the same value.
        if (userId.isEmpty()) {
            // The id is a random UUID with the decoded substring removed, cut to its first 16
            // characters.
            userId = UUID.randomUUID().toString()
                .replace(NativeStringDecoder.decodeString(byteArrayOf(), 124), "")
                .substring(0, 16)
            PreferenceStore.putString(NativeStringDecoder.decodeString(byteArrayOf(), 198), userId)
        }
        requestBuilder.setCustomUserId(userId)
        requestBuilder.setListScene(scene)
        if (!tags.isNullOrEmpty()) {
            requestBuilder.setKeyWords(tags)
        }
        requestBuilder.addExtra(NativeStringDecoder.decodeString(byteArrayOf(), 54), StringDecoder.decodeString(byteArrayOf(), 131))

        // Font levels 0, 1 and 2 map to the REGULAR, LARGE and EXTRA_LARGE landing-page sizes. Any
        // other level, such as 3 or -1, falls back to REGULAR.
        val fontLevel = FontScaleConfig.getConfig().getFontLevel2()
        when (fontLevel) {
            0 -> requestBuilder.setLpFontSize(CpuLpFontSize.REGULAR)
            1 -> requestBuilder.setLpFontSize(CpuLpFontSize.LARGE)
            2 -> requestBuilder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE)
            else -> requestBuilder.setLpFontSize(CpuLpFontSize.REGULAR)
        }

        requestBuilder.setSubChannelId(SubChannelResolver.resolve(""))

        nativeCpuManager.setRequestParameter(requestBuilder.build())
        // The request times out after 10000 ms, which is 10 seconds.
        nativeCpuManager.setRequestTimeoutMillis(10000)

        // If the slot pair's second string is not an integer, for example because it contains
        // letters, 1022 is used instead.
        val pageCount = positionParams.second.toIntOrNull() ?: 1022
        // This call starts the load. The coroutine stays suspended until AdResultCallback resumes
        // it.
        nativeCpuManager.loadAd(location, pageCount, true)
    }

    /**
     * 获取 CPU 广告
     */
    suspend fun fetchCpuAds(keywords: String, location: Int): StatusValue<Section> = withContext(Dispatchers.IO) {
        val config = FontScaleConfig.getConfig()
        // Each missing piece returns its own message without any request, so callers can tell
        // apart a missing state, missing ad app info and a null or empty app id.
        val content = config.currentState ?: return@withContext StatusValue.factory.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 188))
        val adInfo = content.adAppInfo ?: return@withContext StatusValue.factory.of(message = StringDecoder.decodeString(byteArrayOf(), 18))
        val key = adInfo.appid
        if (key.isNullOrEmpty()) return@withContext StatusValue.factory.of(message = StringDecoder.decodeString(byteArrayOf(), 78))

        // Uses the CPU slot pair and list scene 15 with the caller's location. Empty keywords skip
        // setKeyWords.
        requestAds(location, key, cpuSlotParams, 15, keywords)
    }

    /**
     * 获取默认广告
     */
    suspend fun fetchDefaultAds(): StatusValue<Section> = withContext(Dispatchers.IO) {
        val config = FontScaleConfig.getConfig()
        val content = config.currentState ?: return@withContext StatusValue.factory.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 111))
        val adInfo = content.adAppInfo ?: return@withContext StatusValue.factory.of(message = StringDecoder.decodeString(byteArrayOf(), 161))
        val key = adInfo.appid
        if (key.isNullOrEmpty()) return@withContext StatusValue.factory.of(message = StringDecoder.decodeString(byteArrayOf(), 91))

        // Always requests location 1 with the default slot pair, list scene 19 and no keywords.
        requestAds(1, key, baiduSlotParams, 19, null)
    }
}
