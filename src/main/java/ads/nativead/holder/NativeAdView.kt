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

    private lateinit var binding: NativeAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, ad: CardModel): View {
        binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getTitleView(): TextView = binding.title
    override fun getDescView(): TextView = binding.desc
    override fun getActionButtonView(): TextView = binding.actionButton
    override fun getIconView(): ImageView = binding.icon
    override fun getLogoView(): ImageView = binding.logo
    override fun getCloseView(): View? = binding.close
}
