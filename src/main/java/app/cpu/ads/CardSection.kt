/*
 * Turns feed items into media items held by the section and attaches an ItemBinder to each one,
 * which later sets click listeners on the views of a ViewBundle. A click opens WebViewActivity
 * with the item's url and title and reports the click. The activity's result callback then logs
 * the outcome and reports a result. buildSection must run before any binding, since the binders
 * are created there, and each binder takes its context from the bound view.
 */
package app.cpu.ads

import android.content.Context
import android.view.View
import app.clean.util.function.SingleConsumer
import app.storage.util.AppHolder
import app.log.TaggedLogger
import app.fontscale.config.session.MediaItem
import app.fontscale.config.session.StringPair
import app.fontscale.config.session.ViewBundle
import app.ui.actions.AdActionLauncher
import app.common.text.codec.strings.StringDecoder
import com.components.WebViewActivity
import com.y.nativecodec.NativeStringDecoder

class CardSection(private val key: String) : Section(key) {
    override fun getKey() = key

    /**
     * Replaces items and pair on every call rather than appending, so an empty feed list leaves an
     * empty items list.
     */
    fun buildSection(pair: StringPair?, items: List<FeedItem>) {

        val list = ArrayList<MediaItem>()
        items.forEach { item ->
            val mItem = MediaItem()
            mItem.title = item.title
            mItem.subtitle = ""
            mItem.source = item.fromSource
            mItem.coverUrl = item.pictures
            mItem.tags = item.getInfoList()
            mItem.artist = item.userId
            mItem.label = StringDecoder.decode(byteArrayOf(), 28)

            // The binder keeps this model so that clicks read its url and title.
            mItem.parentRef = ItemBinder(mItem)
            mItem.payload = pair
            // type 1 marks items that carry tags
            mItem.type = if ((mItem.tags?.size ?: 0) > 0) 1 else 0
            list.add(mItem)
        }
        this.items = list
        this.pair = pair
    }

    inner class ItemBinder(val model: MediaItem) : SingleConsumer<ViewBundle> {
        /**
         * The application context serves until accept supplies the bound view's context.
         */
        private var context: Context = AppHolder.instance.context
        override fun accept(item: ViewBundle) {
            context = item.view.context
            item.firstList.forEach {
                it.setOnClickListener(clickListener)
            }
        }

        private val clickListener = View.OnClickListener { view -> onItemClick(this, this@CardSection, view) }
        private fun onItemClick(binder: ItemBinder, itemClickAdapter: CardSection, view: View) {
            WebViewActivity.startActivity(binder.context,binder.model.url ?: "",binder.model.title ?: "",1) {
                onResult(itemClickAdapter, binder, it)
            }
            AdActionLauncher.SubChannelResolver.reportClick(itemClickAdapter.title, binder.context, binder.model)
        }
        private fun onResult(itemClickAdapter: CardSection, binder: ItemBinder, it: Boolean?) {
            TaggedLogger.log(StringDecoder.decode(byteArrayOf(), 211), NativeStringDecoder.decode(byteArrayOf(), 203) + it)
            AdActionLauncher.SubChannelResolver.reportResult(itemClickAdapter.title, binder.context, binder.model)
        }
    }

}
