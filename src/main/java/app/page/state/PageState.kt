/*
 * Holds one page's mutable display and paging state next to its key, title, fragment, provider and
 * ad item, which are fixed at construction. Each field is private and reached only through plain
 * getters and setters with no range or order checks, so callers must keep the values consistent.
 * setPagingState, and updatePagingState, which forwards to it unchanged, write four paging fields
 * at once. The companion exposes two strings, each decoded once.
 */
package app.page.state

import androidx.fragment.app.Fragment

import app.analytics.init.config.FragmentProvider

import app.page.common.ads.config.ItemRecord

import app.common.text.codec.strings.StringDecoder

class PageState(
    private val pageKey: String,
    private val title: String,
    private val loader: FragmentProvider,
    private val listener: ItemRecord.AdItem,
    private val fragment: Fragment,
) {
    /**
     * These four flags are only stored and returned; nothing in this class reacts to them or ties
     * them together.
     */
    private var ready: Boolean = false
    private var loading: Boolean = false
    private var enabled: Boolean = false
    private var dirty: Boolean = false
    /**
     * No bounds check applies here; any Int, negatives included, is kept as given.
     */
    private var scrollPosition: Int = 0
    private var offset: Int = 0
    private var pageIndex: Int = 0
    private var pageSize: Int = 0
    /**
     * totalPages and pageCount are separate fields: setPagingState updates pageCount but leaves
     * totalPages, which changes only through setTotalPages.
     */
    private var totalPages: Int = 0
    private var currentPage: Int = 0
    private var pageCount: Int = 0

    fun getPageIndex(): Int = pageIndex
    fun setPageIndex(index: Int) { pageIndex = index }
    fun getPageSize(): Int = pageSize
    fun getOffset(): Int = offset
    fun getCurrentPage(): Int = currentPage
    fun getPageKey(): String = pageKey
    fun getTitle(): String = title
    fun getFragment(): Fragment = fragment
    fun getListener(): ItemRecord.AdItem = listener
    fun getLoader(): FragmentProvider = loader
    fun getScrollPosition(): Int = scrollPosition
    fun getTotalPages(): Int = totalPages
    fun getPageCount(): Int = pageCount

    fun setScrollPosition(position: Int) { scrollPosition = position }
    fun setReady(value: Boolean) { ready = value }
    fun setLoading(value: Boolean) { loading = value }
    fun setEnabled(value: Boolean) { enabled = value }
    fun setDirty(value: Boolean) { dirty = value }
    fun setOffset(value: Int) { offset = value }
    fun setPageSize(value: Int) { pageSize = value }
    fun setTotalPages(value: Int) { totalPages = value }
    fun setCurrentPage(value: Int) { currentPage = value }
    fun setPageCount(value: Int) { pageCount = value }

    fun isReady(): Boolean = ready
    fun isLoading(): Boolean = loading
    fun isEnabled(): Boolean = enabled
    fun isDirty(): Boolean = dirty
    
    // 一次性设置偏移量、当前页、页大小和页数
    fun setPagingState(offset: Int, pageIndex: Int, pageSize: Int, pageCount: Int) {
        this.offset = offset
        // The pageIndex argument is stored in currentPage; the pageIndex field changes only
        // through setPageIndex.
        this.currentPage = pageIndex
        this.pageSize = pageSize
        this.pageCount = pageCount
    }

    /** The same as [setPagingState], by the four sides it holds. */
    fun updatePagingState(top: Int, bottom: Int, leading: Int, trailing: Int) =
        setPagingState(top, bottom, leading, trailing)

    companion object {
        // Both values are computed once when the companion initializes, and getKey and
        // pageStateKey return this same KEY.
        private val KEY = StringDecoder.decodeString(byteArrayOf(), 4)
        private val NAME = StringDecoder.decodeString(byteArrayOf(), 147)

        fun getKey(): String {
            return KEY
        }

        fun getName(): String {
            return NAME
        }

        /** The extra under which a page's request travels: [getKey]. */
        fun pageStateKey(): String = getKey()
    }
}
