/*
 * Router-resolved service that opens a URL and may return an asynchronous page fetch; a page item
 * with type code 8 counts as an image.
 */
package app.ui.webcontainer

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface WebDetailProvider : IProvider {
    fun openUrl(url: String?)

    fun fetchPage(article: String?): Single<PageItem>?

    data class PageItem(
        public val typeCode: Int,
        public val contentText: String
    ) {
        public fun isImageType(): Boolean {
            return typeCode == 8
        }
    }
}
