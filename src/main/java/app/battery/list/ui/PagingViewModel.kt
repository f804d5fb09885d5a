/*
 * Loads numbered pages from the repository into two LiveData streams and puts ad entries into item
 * lists. load asks for page 1 on refresh, otherwise for the stored counter plus one, and posts the
 * result to pageResult or loadMoreResult. search stores query and category first, because load
 * reads category, and then refreshes. insertAds keeps firstPage and pageOffset between calls, so
 * ad spacing carries on across pages. pageSize also reads firstPage, so the spacing changes once
 * the first ad is placed.
 */
package app.battery.list.ui

import androidx.lifecycle.MutableLiveData
import app.banner.load.LoaderManager
import app.feed.remote.FontScaleConfig
import app.clean.util.function.StatusValue
import app.clean.app.CoroutineViewModel
import app.ui.actions.AdProvider
import app.cpu.ads.ChannelConfig as AdParam
import app.cpu.ads.Section
import app.auth.session.RemoteClient as PageRepository
import app.common.text.codec.strings.StringDecoder
import com.y.nativecodec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * 分页数据ViewModel
 *
 * 主要功能：
 * - 管理分页数据的加载和刷新
 * - 在数据列表中插入广告项
 * - 维护分页状态和偏移量计算
 */
public class PagingViewModel(
    private val repository: PageRepository,
) : CoroutineViewModel() {
    /**
     * 分页数据结果LiveData
     * 通知UI层分页数据加载结果
     */
    public val pageResult: MutableLiveData<StatusValue<Section>> = MutableLiveData()
    
    /**
     * 更多数据结果LiveData
     * 通知UI层"加载更多"操作结果
     */
    public val loadMoreResult: MutableLiveData<StatusValue<Section>> = MutableLiveData()

    /** 当前页码，用于分页计数 */
    private var pageCounter = AtomicInteger(0)
    
    /** 是否为第一页，影响分页大小计算 */
    private var firstPage = true
    
    /** 分页偏移量，记录广告插入后的列表偏移 */
    private var pageOffset = 0

    /** 当前搜索查询字符串 */
    public var query: String = ""

    /** 当前分类标识，加载分页时传给仓库 */
    public var category: String = ""

    /**
     * 获取当前页大小
     *
     * 根据是否为第一页选择页大小：
     * - 第一页：使用 minLevel
     * - 后续页：使用 maxLevel
     *
     * @return 当前页的数据数量
     */
    private fun pageSize(): Int {
        // minLevel sets the gap before the first ad and maxLevel every later gap; insertAds sets
        // firstPage to false once it places an ad.
        return if (firstPage) {
            FontScaleConfig.getConfig().minLevel
        } else {
            FontScaleConfig.getConfig().maxLevel
        }
    }

    /**
     * 加载分页数据
     * 
     * @param refresh 是否为刷新模式，true为刷新第一页，false为加载更多
     */
    public fun load(refresh: Boolean) {
        launch {
            // 计算页码：刷新使用第一页，加载更多使用下一页
            val pageNumber = if (refresh) {
                1
            } else {
                // The counter only moves on success, so a failed load-more asks for the same page
                // again next time.
                pageCounter.get() + 1
            }
            
            // 从仓库加载数据
            val data = repository.fetchPage(category, pageNumber)

            // 如果成功，更新页码计数器
            if (data.isIdle()) {
                // The counter advances only when isIdle() is true; a successful refresh sets it
                // back to 1.
                pageCounter.set(pageNumber)
            }

            // 根据操作类型通知不同的LiveData
            if (refresh) {
                pageResult.value = data
            } else {
                loadMoreResult.value = data
            }
        }
    }

    /**
     * 搜索内容
     * 
     * @param query 搜索查询字符串
     * @param category 搜索分类
     */
    public fun search(query: String, category: String) {
        // This is stored before load runs, because load passes category to fetchPage.
        this.query = query
        this.category = category

        // 未缓存时先触发加载
        if (!LoaderManager.instance.hasCached(NativeStringDecoder.decode(byteArrayOf(), 136))) {
            LoaderManager.instance.isCachedOrLoad(NativeStringDecoder.decode(byteArrayOf(), 140))
        }

        // 新搜索时始终从第一页开始
        load(true)
    }

    /**
     * 在数据列表中插入广告项
     * 
     * 插入策略：
     * 1. 基于页大小计算插入位置
     * 2. 考虑分页偏移量，确保插入位置准确
     * 3. 首次请求时重置页状态和偏移量
     * 4. 更新偏移量以支持下一页的计算
     * 
     * @param isFirstRequest 是否为第一次请求，影响插入策略
     * @param content 原始数据列表
     * @return 包含广告项的新数据列表
     */
    public fun insertAds(isFirstRequest: Boolean, content: List<Any>): List<Any> {
        val list = content.toMutableList()

        // 首次请求时从列表开头重新计算
        if (isFirstRequest) {
            // A first request drops the spacing carried over from the previous list, so the first
            // ad comes after minLevel items.
            firstPage = true
            pageOffset = 0
        }

        // 计算第一个广告的插入位置
        var index = pageSize() - pageOffset
        // A carried offset larger than the page size would give a negative position, so the ad
        // goes at the start instead.
        if (index < 0) index = 0

        // 循环插入广告直到列表结束
        while (index < list.size) {
            // index++ passes the old position to add, so both renderer calls receive the position
            // just after the ad.
            list.add(
                index++,
                AdParam(
                    StringDecoder.decode(byteArrayOf(), 183),
                    AdProvider.createDefaultRender(index),
                    AdProvider.randomRenderer(index)
                )
            )
            firstPage = false  // 后续都不是第一页了
            // With minLevel 3, maxLevel 5 and 10 items on a first request, ads go in at 3 and 9,
            // index ends at 15 and the list has 12 entries. pageOffset becomes 12 - (15 - 5) = 2
            // trailing items, so the next call puts its first ad at 5 - 2 = 3.
            index += pageSize()  // 计算下一个广告位置
        }

        // 计算偏移量以保证下一次加载的连续性
        pageOffset = list.size - (index - pageSize())

        // This is a new list from toMutableList, so the caller's content list is left unchanged.
        return list
    }

    public companion object {
        @JvmField
        public val NAME: String = StringDecoder.decode(byteArrayOf(), 102)

        private val INTERNAL_NAME: String = StringDecoder.decode(byteArrayOf(), 208)
    }
}
