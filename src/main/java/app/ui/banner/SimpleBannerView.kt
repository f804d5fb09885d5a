package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.cards.CardModel
import app.ads.renderer.BaseAdViewRenderer
import app.main.ui.databinding.SimpleBannerBinding
import com.android.rich.mean.battery.R

class SimpleBannerView : BaseAdViewRenderer() {

    private lateinit var binding: SimpleBannerBinding

    override fun getLayoutId(): Int {
        return R.layout.phx
    }

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        cardModel: CardModel,
    ): View {
        binding = SimpleBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getCloseView(): View {
        return binding.closeButton
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getLogoView(): ImageView {
        return binding.logo
    }

}
