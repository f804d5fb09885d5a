/*
 * Turns Baidu CPU feed ads into MediaItem objects and reports the load result once to a
 * StatusValue consumer. The SDK drives CpuAdCallback: whichever of onAdLoaded or onAdError claims
 * the shared AtomicBoolean first decides the single result. On success toMediaItems builds the
 * list, it is stored on the section, and the loader itself is passed on as payload. Every item
 * except type 5 gets a parentRef that, once the UI supplies a ViewBundle, registers those views
 * with the ad and binds a NativeStatusCallback for that item, which routes certain notifications
 * to AdActionLauncher.
 */
package app.cpu.ads

import app.clean.util.function.SingleConsumer
import app.clean.util.function.StatusValue
import app.core.text.codec.TextDecoder
import app.common.text.codec.strings.StringDecoder
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.ViewBundle
import app.fontscale.config.store.DefaultStringStore
import app.feed.remote.FontScaleConfig
import app.log.TaggedLogger
import app.request.config.RequestConfig
import app.storage.util.AppHolder
import app.ui.actions.AdActionLauncher
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 百度 CPU 信息流 Ad 加载器。
 *
 * 将 Baidu [IBasicCPUData] 广告映射为统一的 [MediaItem] 模型，
 * 处理视图交互注册及原生事件回调。
 *
 * @param adPositionId 百度 CPU 广告位 ID。
 */
class CpuFeedLoader(
    private val adPositionId: String
) : Section(adPositionId) {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 82)
    }

    /**
     * Returns the same id handed to the Section constructor, so both report one position.
     */
    override fun positionId(): String = adPositionId

    // ========================================================================
    // 数据映射（Baidu IBasicCPUData → 统一 MediaItem）
    // ========================================================================

    private fun toMediaItems(ads: List<IBasicCPUData>?): List<MediaItem> {
        // A fresh list is returned every time; a null or empty input yields an empty list, never
        // null.
        val items = ArrayList<MediaItem>()
        if (ads.isNullOrEmpty()) return items

        for (ad in ads) {
            // Logging happens before filtering, so ads that are skipped below still show up with
            // their title and type.
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 13), NativeStringDecoder.decodeString(byteArrayOf(), 251) + ad.title + StringDecoder.decodeString(byteArrayOf(), 75) + ad.type)

            val adType = ad.type
            // Ads of this one type are dropped unless the FontScaleConfig singleton reports
            // active; the skip happens before any MediaItem is created.
            if (adType == StringDecoder.decodeString(byteArrayOf(), 2) && !FontScaleConfig.getInstance().active) continue

            val item = MediaItem()
            item.title = ad.title
            item.description = ad.desc
            item.author = ad.author
            item.updateTime = ad.updateTime
            item.contentClickUrl = ad.contentClickUrl
            // Source is a fixed decoded value, not a field of the ad.
            item.source = StringDecoder.decodeString(byteArrayOf(), 231)
            item.needDownloadApp = ad.isNeedDownloadApp
            item.baiduLogoUrl = ad.baiduLogoUrl
            item.brandName = ad.brandName
            item.hotId = ad.hotId
            item.hotWord = ad.hotWord

            val imageUrl = ad.image
            // The cover URL is a fixed prefix joined to the ad image; when the image is null,
            // coverUrl keeps its default.
            if (imageUrl != null) item.coverUrl = NativeStringDecoder.decodeString(byteArrayOf(), 65) + imageUrl

            item.score = ad.score
            // Channel comes from the inherited feedType, not from the ad.
            item.channel = feedType

            // 按广告类型映射结构化字段
            when (adType) {
                StringDecoder.decodeString(byteArrayOf(), 89) -> {
                    item.type = 3
                    // This type always gets a one-element image list built from thumbUrl.
                    item.images = arrayListOf(ad.thumbUrl)
                }
                NativeStringDecoder.decodeString(byteArrayOf(), 173) -> {
                    val urls = ad.imageUrls
                    // imageUrls is preferred and smallImageUrls is the fallback when it is null or
                    // empty; the getter is read a second time for the assignment.
                    item.images = if (!urls.isNullOrEmpty()) ad.imageUrls else ad.smallImageUrls
                    item.type = 4
                }
                // Type 5 leaves images unset, and the check below also skips view registration for
                // it.
                NativeStringDecoder.decodeString(byteArrayOf(), 175) -> item.type = 5
                else -> {
                    val urls = ad.imageUrls
                    val images = if (!urls.isNullOrEmpty()) ad.imageUrls else ad.smallImageUrls
                    item.images = images
                    // Example: three image URLs give type 1, while both lists null or empty give
                    // type 0 with images set to the fallback value.
                    item.type = if (images != null && images.isNotEmpty()) 1 else 0
                }
            }

            // 注册原生视图交互（类型 5 跳过）
            if (item.type != 5) {
                // Registration waits until the UI calls parentRef with a ViewBundle; each call
                // creates a new NativeStatusCallback bound to this item.
                item.parentRef = SingleConsumer { bundle: ViewBundle ->
                    ad.registerViewForInteraction(
                        bundle.view,
                        bundle.firstList,
                        bundle.secondList,
                        NativeStatusCallback(item)
                    )
                }
            }

            // Output order follows input order, minus skipped ads.
            items.add(item)
        }
        return items
    }

    // ========================================================================
    // 原生状态回调
    // ========================================================================

    /**
     * Baidu CPU 广告的 [IBasicCPUData.CpuNativeStatusCB] 实现，
     * 处理权限弹窗、隐私条款、下载窗口及原生通知事件。
     */
    inner class NativeStatusCallback(private val item: MediaItem) : IBasicCPUData.CpuNativeStatusCB {

        override fun onNotifyPerformance(url: String?) {
            // The url is compared against two fixed markers. On the first, type 4 items open a
            // fixed URL and all other types open the item detail; on the second, only type 4 acts,
            // opening a fixed URL in-app.
            if (url == StringDecoder.decodeString(byteArrayOf(), 237)) {
                if (item.type == 4) {
                    AdActionLauncher.openUrl(placement, AppHolder.instance.context, RequestConfig(NativeStringDecoder.decodeString(byteArrayOf(), 248)))
                } else {
                    AdActionLauncher.openAdDetail(placement, AppHolder.instance.context, item)
                }
            } else if (url == NativeStringDecoder.decodeString(byteArrayOf(), 200)) {
                if (item.type == 4) {
                    AdActionLauncher.openUrlInApp(placement, AppHolder.instance.context, RequestConfig(StringDecoder.decodeString(byteArrayOf(), 186)))
                }
            }
            // Every notification is logged after any routing, including ones that match neither
            // marker.
            TaggedLogger.log(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 127), NativeStringDecoder.decodeString(byteArrayOf(), 91) + url)
        }

        override fun onAdStatusChanged(status: String?, downloadStatus: Int) {
            val builder = StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 82)).append(status)
            // The status and download code are only logged; item state is not changed.
            TaggedLogger.log(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 142), TextDecoder.decodeWithBuilder(byteArrayOf(), 156, builder, downloadStatus))
        }
        /**
         * This and the remaining status callbacks only log and touch neither the item nor the
         * loader.
         */
        override fun onPrivacyLpClose() {
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 132), StringDecoder.decodeString(byteArrayOf(), 166))
        }
        override fun onPrivacyClick() {
            TaggedLogger.log(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 231), StringDecoder.decodeString(byteArrayOf(), 164))
        }
        override fun onPermissionShow() {
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 230), NativeStringDecoder.decodeString(byteArrayOf(), 201))
        }
        override fun onPermissionClose() {
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 247), NativeStringDecoder.decodeString(byteArrayOf(), 11))
        }
        override fun onAdDownloadWindowShow() {
            TaggedLogger.log(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 250), StringDecoder.decodeString(byteArrayOf(), 15))
        }
    }

    // ========================================================================
    // 广告请求回调
    // ========================================================================

    /**
     * Baidu [NativeCPUManager.CPUAdListener] 实现，
     * 将百度 SDK 的加载结果转换为统一回调。
     */
    inner class CpuAdCallback(
        private val callback: SingleConsumer<StatusValue<Section>>
    ) : NativeCPUManager.CPUAdListener {

        /**
         * Ensures callback.accept runs at most once across onAdLoaded and onAdError, even if the
         * SDK reports both or repeats a call.
         */
        private val started = AtomicBoolean(false)

        override fun onAdLoaded(ads: MutableList<IBasicCPUData>?) {
            // The flag is claimed before the empty check, so an empty load uses up the single
            // result and a later onAdError is only logged.
            if (started.compareAndSet(false, true)) {
                if (ads.isNullOrEmpty()) {
                    // An empty or null ad list is reported as a failure carrying only a message.
                    callback.accept(StatusValue.of(message = NativeStringDecoder.decodeString(byteArrayOf(), 146)))
                    return
                }
                val items = toMediaItems(ads)
                // Items are stored before the consumer is notified so it can read them; if every
                // ad was filtered out, for example two ads of the skipped type, items has size 0
                // yet success is still reported.
                this@CpuFeedLoader.items = items
                TaggedLogger.log(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 34), NativeStringDecoder.decodeString(byteArrayOf(), 171) + items.size)
                callback.accept(StatusValue.ofPayload(this@CpuFeedLoader))
            }
        }

        override fun onAdError(reason: String?, code: Int) {
            // Errors are logged every time, even when the result was already delivered.
            val builder = StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 120)).append(reason)
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 200), TextDecoder.decodeWithBuilder(byteArrayOf(), 41, builder, code))
            if (started.compareAndSet(false, true)) {
                // The SDK code is passed through, and a null reason is replaced with a fixed
                // fallback message.
                callback.accept(StatusValue.of(code, reason ?: NativeStringDecoder.decodeString(byteArrayOf(), 246)))
            }
        }

        /**
         * Dislike clicks are only logged with their code and reason.
         */
        override fun onDisLikeAdClick(code: Int, reason: String?) {
            val builder = StringBuilder()
            TextDecoder.appendDecoded(byteArrayOf(), 182, builder, code)
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 251), builder.append(StringDecoder.decodeString(byteArrayOf(), 54)).append(reason).toString())
        }
        override fun onVideoDownloadSuccess() {
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 91), NativeStringDecoder.decodeString(byteArrayOf(), 47))
        }
        override fun onVideoDownloadFailed() {
            TaggedLogger.log(DefaultStringStore, StringDecoder.decodeString(byteArrayOf(), 228), StringDecoder.decodeString(byteArrayOf(), 77))
        }
        override fun onExitLp() {
            TaggedLogger.log(DefaultStringStore, NativeStringDecoder.decodeString(byteArrayOf(), 217), StringDecoder.decodeString(byteArrayOf(), 244))
            // Leaving the landing page opens an ad action with a new empty MediaItem, not one of
            // the loaded items.
            AdActionLauncher.openAd(placement, AppHolder.instance.context, MediaItem())
        }

        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener?) {
            // Both entries of data must equal fixed values before the fixed URL is opened; a null
            // map makes both lookups null, so nothing opens.
            if (data?.get(StringDecoder.decodeString(byteArrayOf(), 14)) == NativeStringDecoder.decodeString(byteArrayOf(), 222)) {
                if (data?.get(NativeStringDecoder.decodeString(byteArrayOf(), 119)) == StringDecoder.decodeString(byteArrayOf(), 229)) {
                    AdActionLauncher.openUrl(placement, AppHolder.instance.context, RequestConfig(StringDecoder.decodeString(byteArrayOf(), 236)))
                }
            }
        }
    }
}
