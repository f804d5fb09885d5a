/*
 * Copies a recycled item back into device storage by its type. Items matching the secondary mime
 * prefix go through MediaStoreGallery and those matching the primary prefix through VideoStore.
 * Each success posts the item to ViewModelFactory's provider. Values that are not RecycledItem, or
 * items matching neither prefix, are ignored.
 */
package app.cache.task

import app.battery.common.ViewModelFactory
import app.common.text.codec.strings.StringDecoder
import app.context.appContext
import app.gallery.mediastore.MediaStoreGallery
import app.gallery.mediastore.VideoStore
import app.recycle.model.RecycledItem
import app.selection.command.Command

/**
 * Command that saves a [RecycledItem] through [MediaStoreGallery] or [VideoStore],
 * depending on the item's type.
 */
class ItemCommand(private val holder: Command.ValueHolder) : Command {
    companion object {
        @JvmField
        val tagName = StringDecoder.decode(byteArrayOf(), 199)
    }

    /**
     * The result is always true, even when nothing was saved, so a caller such as TaskQueue cannot
     * detect failure through it.
     */
    override fun execute(): Boolean {
        val item = holder.value
        if (item is RecycledItem) {
            // The secondary prefix is tested first, so an item matching both prefixes is handled
            // only by MediaStoreGallery.
            if (item.hasSecondaryMimePrefix()) {
                // The !! throws NullPointerException when originalPath is null.
                if (MediaStoreGallery().addImageFile(appContext, item.originalPath!!)) {
                    ViewModelFactory.getFactoryProvider().postValue(item)
                }
            } else if (item.hasPrimaryMimePrefix()) {
                if (VideoStore().saveVideo(appContext, item.originalPath!!)) {
                    ViewModelFactory.getFactoryProvider().postValue(item)
                }
            }
        }
        return true
    }
}
