/*
 * Supplies a native-ad layout to the base renderer: getRoot inflates it, and the view properties
 * expose the children of that inflation.
 */
package ads.nativead.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.main.feature.databinding.NativeAdBinding
import app.ui.cards.CardModel
import app.ads.renderer.BaseAdViewRenderer

class NativeAdView : BaseAdViewRenderer() {

    /**
     * Set by getRoot; reading any view property before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NativeAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, ad: CardModel): View {
        // Each call replaces the binding, so the properties return views of the latest inflation;
        // attachToRoot false leaves attaching to the caller.
        binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override val mediaContainer: ViewGroup get() = binding.mediaContainer
    override val titleView: TextView get() = binding.title
    override val descView: TextView get() = binding.desc
    override val actionButtonView: TextView get() = binding.actionButton
    override val iconView: ImageView get() = binding.icon
    override val logoView: ImageView get() = binding.logo
    override val closeView: View? get() = binding.close
}
