/*
 * Inflates a clickable ad card layout, keeps its binding, and gives the base renderer that
 * layout's logo, title, description, close, action button and media container views. getRoot must
 * run before any view property is read, because each getter reads the lateinit binding.
 */
package ui.nativead.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.renderer.BaseAdViewRenderer
import app.binding.mapper.binding.ClickableNativeAdBinding
import app.ui.cards.CardModel

class ClickableNativeAdView(
    var clickListener: View.OnClickListener?
) : BaseAdViewRenderer() {

    private lateinit var binding: ClickableNativeAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, model: CardModel): View {
        binding = ClickableNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        // Forward clicks on the click area to the current listener, if any
        binding.clickArea.setOnClickListener { clickListener?.onClick(it) }
        return binding.root
    }

    override val logoView: ImageView get() = binding.logo

    override val titleView: TextView get() = binding.title

    override val descView: TextView get() = binding.desc

    override val closeView: View get() = binding.closeButton

    override val actionButtonView: TextView get() = binding.actionButton

    override val mediaContainer: ViewGroup get() = binding.mediaContainer
}
