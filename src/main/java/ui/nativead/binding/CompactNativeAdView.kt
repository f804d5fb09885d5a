/*
 * Inflates a compact ad layout and hands its icon, title, description, close and action button
 * views to the base renderer. It supplies an icon rather than a logo, and no media container.
 */
package ui.nativead.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.renderer.BaseAdViewRenderer
import app.binding.mapper.binding.CompactNativeAdBinding
import app.ui.cards.CardModel

class CompactNativeAdView : BaseAdViewRenderer() {

    private lateinit var binding: CompactNativeAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, model: CardModel): View {
        // The root is not added to parent here; parent only supplies layout parameters. Each call
        // replaces binding, so the getters then return views of the newest layout.
        binding = CompactNativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override val iconView: ImageView get() = binding.icon

    override val titleView: TextView get() = binding.title

    override val descView: TextView get() = binding.desc

    override val closeView: View get() = binding.closeButton

    override val actionButtonView: TextView get() = binding.actionButton
}
