/*
 * Wraps one AdItem as a NativeViewRenderer and carries it from preparation through display to
 * release. prepare picks one of two paths by whether ReportHelper.matchesFilter accepts the
 * placement type: it either registers the reporter as the play callback and defers to attachTo, or
 * requests the ad directly. createState builds a CardModel from the AdDataBase returned by
 * getPlayError and keeps it in a soft reference, which minSize and maxSize also read. isCacheable
 * sets the loaded flag once, and onRelease later branches on that flag, so whether display was
 * recorded decides how the ad is torn down.
 */
package app.events.reporting

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.overlay.report.ReportHelper
import render.view.base.NativeViewRenderer
import app.ad.cache.AdCache
import app.delay.task.StateReporter
import app.log.TaggedLogger
import app.banner.load.TaskQueue
import app.ui.cards.CardModel
import app.request.config.RequestConfig
import app.request.config.TabSpec
import app.settings3.SessionConfig
import app.storage.util.DensityUtils
import ad.feed.view.AdManager2
import ad.feed.view.AdItem
import ad.feed.view.ViewEventHandler
import ads.mediation.nativead.AdDataBase
import ads.mediation.nativead.ViewBinder
import app.util.text.builder.TextBuilder
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告渲染器
 */
class NativeAdHolder(
    /** 该广告所属的卡片位置模型 */
    val placement: TabSpec,
    /** 需要展示的广告信息 */
    val adInfo: AdItem
) : NativeViewRenderer() {

    /** 软引用存储的广告卡片视图 */
    private var viewRef: SoftReference<CardModel>? = null

    /** 日志标签 */
    private val tag = NativeStringDecoder.decodeString(byteArrayOf(), 69) + placement.label + "]"

    /** 广告的槽位 ID */
    val slotId: Int = adInfo.slotId()

    /** 广告数据格式 */
    val slotType: Int = adInfo.slotType()

    /**
     * 重写渲染器类型
     */
    override val type: String get() = adInfo.type

    /**
     * 重写视图数据获取位置
     */
    override val minSize: Int get() = viewRef?.get()?.position ?: 0

    /**
     * 判断广告是否为视频广告
     * @return 返回 true 表示为视频广告，false 表示非视频广告
     */
    val isVideoAd: Boolean get() = adInfo.mediaType() == 1

    /**
     * 判断广告是否准备就绪，即是否可以展示
     * @return 返回 true 表示广告已准备就绪，可以展示
     */
    val isReady: Boolean
        get() = adInfo.isAdReady()

    /**
     * 重写视图尺寸数据获取位置
     */
    override val maxSize: Int get() = viewRef?.get()?.state ?: 0

    /**
     * 设置该广告的静音状态
     *
     * @param mute 静音开关，true 表示静音，false 表示非静音
     */
    fun setMuted(mute: Boolean) {
        // The boolean is passed on as an integer flag: true becomes 1 and false becomes 0.
        adInfo.updateMute(if (mute) 1 else 0)
    }

    /**
     * 重写释放方法
     */
    override fun onRelease() {
        // The base class releases first, and the ad-specific cleanup follows.
        super.onRelease()

        // Replaces the callback registered in prepare with null before any of the branches below
        // run.
        AdManager2.getManager().registerPlayCallback(adInfo, null)
        // 如果指定的插槽不受支持
        if (!ReportHelper.matchesFilter(placement.type)) return AdManager2.getManager().releaseAd(adInfo)

        // 先打印下 看下是否满足前提条件
        TaggedLogger.log(SessionConfig.current, tag, StringDecoder.decode(byteArrayOf(), 100)
                + this.loaded.get())

        // 清空引用
        viewRef = null

        // 酌情释放广告信息
        if (this.loaded.get()) {
            // This branch runs only after isCacheable has set loaded, so completion is reported
            // only for an ad whose display was recorded.
            AdManager2.getManager().releaseAd(adInfo)

            adInfo.onAdComplete()
        } else {
            // When loaded is still false, the ad is not released here, and only its mute value is
            // reset to 0.
            setMuted(false)
        }
    }

    /**
     * 重写缓存准备状态
     */
    override fun prepare(
        cfg: RequestConfig,
        stage: ViewEventHandler,
        reporter: StateReporter
    ): Boolean {
        // This is the same check that onRelease uses, so a given placement type takes matching
        // paths in both methods.
        val filter = ReportHelper.matchesFilter(placement.type)

        TaggedLogger.log(SessionConfig.current,
            tag, NativeStringDecoder.decodeString(byteArrayOf(), 10) + cfg.url + StringDecoder.decode(byteArrayOf(), 175) + filter)

        // On the filter path, prepare returns whatever attachTo returns. The direct-request path
        // always returns true.
        return if (filter) {
            AdManager2.getManager().registerPlayCallback(adInfo, reporter)
            attachTo(cfg, stage, reporter)
        } else {
            // 不支持的 直接请求
            AdManager2.getManager().requestAd(cfg.url, adInfo, stage, reporter)

            // On the direct-request path the slot is marked handled at once. On the filter path
            // this happens in isCacheable instead.
            TaskQueue.instance().markHandled(adInfo.slotId())

            true
        }
    }

    /**
     * 重写视图播放准备
     */
    override fun createState(
        context: Context,
        surface: String,
        owner: LifecycleOwner?,
        reporter: StateReporter?
    ): CardModel {
        // 有缓存的话直接返回
        viewRef?.get()?.let { card -> return card }

        // 获取广告数据
        val data = AdManager2.getManager().getPlayError(adInfo)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 186))

        // 引用地址先更新下
        adInfo.attachSurface(surface)

        // 解析出广告卡片
        val card = buildAdView(context, data, owner, reporter)

        // 存储对应的引用
        viewRef = SoftReference(card)

        // The garbage collector may clear the soft reference. The next createState call then
        // rebuilds the card and calls attachSurface again, and until then minSize and maxSize
        // return 0.
        return card
    }

    /**
     * 构建广告视图
     */
    private fun buildAdView(
        context: Context,
        adData: AdDataBase,
        lifecycleOwner: LifecycleOwner?,
        reporter: StateReporter?
    ): CardModel {
        // 获取广告ID
        val adId = adInfo.slotId()

        // 获取标题、描述、按钮文字等信息
        val title = adData.title ?: ""
        val desc = adData.desc ?: ""
        val callToAction = adData.buttonText ?: NativeStringDecoder.decodeString(byteArrayOf(), 177)
        val extImgList = adData.imageList
        // Picks a random entry from imageList, so a list of two URLs yields either one. A null or
        // empty list falls back to iconUrl and then to an empty string. iconImg prefers a
        // non-empty iconUrl over this choice.
        val imgUrl = extImgList?.randomOrNull()
            ?: adData.iconUrl
            ?: ""

        // 如果图标为空，优先使用信息流图片
        val iconImg = adData.iconUrl.takeIf { it.isNotEmpty() } ?: imgUrl
        val iconLogo = adData.logoBitmap
        // Maps three decoded strings to 1, 2 and 3. Any other value gives 4.
        val renderType = when (adData.renderType) {
            StringDecoder.decode(byteArrayOf(), 43) -> 1
            NativeStringDecoder.decodeString(byteArrayOf(), 182) -> 2
            StringDecoder.decode(byteArrayOf(), 226) -> 3
            else -> 4
        }

        // 没有媒体视图时自行创建
        val mediaView = adData.mediaView ?: run {
            TaggedLogger.log(
                SessionConfig.current, tag,
                StringDecoder.decode(byteArrayOf(), 134)
            )

            // The fallback view is built from the same imgUrl and renderType that go into the
            // card.
            MediaViewSupport.createView(context, imgUrl, renderType, lifecycleOwner)
        }

        // 构建 CardModel
        val card = CardModel(
            adId, title, desc, mediaView, renderType,
            extImgList, callToAction, iconImg, iconLogo
        )

        // Each offset is read from extras as a string and parsed as a float. A missing or
        // non-numeric value gives 0, while "12" gives 12f before dpToPx converts it.
        val buttonX = adInfo.extras()[NativeStringDecoder.decodeString(byteArrayOf(), 30)] as String?
        val buttonTop = buttonX?.toFloatOrNull() ?: 0F
        val buttonY = adInfo.extras()[StringDecoder.decode(byteArrayOf(), 165)] as String?
        val buttonBottom = buttonY?.toFloatOrNull() ?: 0F

        // buttonTop goes into the card state that maxSize reads back, and buttonBottom goes into
        // the position that minSize reads.
        card.setState(DensityUtils.dpToPx(buttonTop))
        card.setPosition(DensityUtils.dpToPx(buttonBottom))

        // Logs renderType together with both unconverted offsets.
        TaggedLogger.log(SessionConfig.current, tag, buildString {
            TextBuilder.appendDecoded(byteArrayOf(), 224, this, renderType)
            append(StringDecoder.decode(byteArrayOf(), 82))
            append(buttonTop)
            append(StringDecoder.decode(byteArrayOf(), 64))
            append(buttonBottom)
        })

        // Null gives an empty note. Otherwise the note is lowercased using the default locale.
        card.setNote(adInfo.note()?.lowercase(Locale.getDefault()) ?: "")
        // The binder runs later, when the card binds a view. It reads view ids from the card's
        // extras, and any missing or non-Int entry becomes 0.
        card.setViewBinder { view, clickViews ->
            val lpCtrl = card.getExtra(NativeStringDecoder.decodeString(byteArrayOf(), 252)) as? Int
            val layoutParams = card.getExtra(NativeStringDecoder.decodeString(byteArrayOf(), 7)) as? Int ?: 0
            val title = card.getExtra(StringDecoder.decode(byteArrayOf(), 99)) as? Int ?: 0
            val desc = card.getExtra(StringDecoder.decode(byteArrayOf(), 9)) as? Int ?: 0
            val mediaView = card.getExtra(StringDecoder.decode(byteArrayOf(), 8)) as? Int ?: 0
            val cta = card.getExtra(StringDecoder.decode(byteArrayOf(), 4)) as? Int ?: 0
            val source = card.getExtra(StringDecoder.decode(byteArrayOf(), 41)) as? Int ?: 0

            // The value read into layoutParams is used as the icon image id.
            val iv = ViewBinder.ViewBinderBuilder(view)
                .setIconImageId(layoutParams)
                .setTitleId(title)
                .setTextId(desc)
                .setCallToActionId(cta)
                .setAdSourceId(source)
                .setMainImageId(mediaView)
                .build()

            // Both the whole view and the built binder are registered with the same click views,
            // with -1 by -1 layout params (match parent in each dimension).
            adData.registerViewGroup(view, clickViews, FrameLayout.LayoutParams(-1, -1))
            adData.registerView(iv, clickViews, FrameLayout.LayoutParams(-1, -1))
        }

        // 设置点击事件
        card.setClickListener(View.OnClickListener {
            // reporter can be null because createState accepts null, but completion is still
            // reported to adInfo.
            reporter?.onAdClicked()

            adInfo.onAdComplete()
        })

        return card
    }

    // 数据是否已上报
    private val loaded = AtomicBoolean(false)

    /**
     * 判断当前对象的缓存状态。
     *
     * 该方法会检查当前对象是否已经加载（loaded标志位），若未加载则进行相关操作并标记为已加载。
     *
     * @return 始终返回 true
     */
    override fun isCacheable(): Boolean {
        // 若已加载则跳出 否则更新加载状态并进行相关处理
        if (!loaded.compareAndSet(false, true)) return true

        // compareAndSet lets this block run only once per holder, even when calls race. Every
        // later call returns true without side effects.
        TaggedLogger.log(SessionConfig.current, tag,
            NativeStringDecoder.decodeString(byteArrayOf(), 137))

        adInfo.onShown()
        adInfo.onConsumed()

        // Removes this holder's entry, keyed by placement.value, from the shared cache.
        AdCache.getInstance().removeEntry(placement.value, this)

        TaskQueue.instance().markHandled(adInfo.slotId())

        // Both the first call and every repeat call return true.
        return true
    }
}
