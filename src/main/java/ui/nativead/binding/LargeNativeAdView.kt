/*
 * Inflates a large ad layout and stores the binding that every overridden getter reads. The layout
 * supplies logo, title, close, action button and media container views but no description view.
 */
package ui.nativead.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.renderer.BaseAdViewRenderer
import app.binding.mapper.binding.LargeNativeAdBinding
import app.ui.cards.CardModel

class LargeNativeAdView : BaseAdViewRenderer() {

    /**
     * Set only in getRoot, so reading any view property before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LargeNativeAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, model: CardModel): View {
        binding = LargeNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override val logoView: ImageView get() = binding.logo

    override val titleView: TextView get() = binding.title

    override val closeView: View get() = binding.closeButton

    override val actionButtonView: TextView get() = binding.actionButton

    override val mediaContainer: ViewGroup get() = binding.mediaContainer
}
