package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.cards.CardModel
import app.ads.renderer.BaseAdViewRenderer
import app.ui.banner.DialogBannerBinding
import com.android.rich.mean.battery.R

class DialogBannerView : BaseAdViewRenderer() {

    private lateinit var binding: DialogBannerBinding

    override fun getLayoutId(): Int {
        return R.layout.f7i
    }

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        cardModel: CardModel,
    ): View {
        binding = DialogBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getCloseView(): View {
        return binding.closeButton
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getDescView(): TextView {
        return binding.desc
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getActionButtonView(): TextView {
        return binding.actionButton
    }

    override fun getLogoView(): ImageView {
        return binding.logo
    }
}
