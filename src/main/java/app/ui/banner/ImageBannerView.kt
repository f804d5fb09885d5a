package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.cards.CardModel
import app.ads.renderer.BaseAdViewRenderer
import app.main.ui.databinding.ImageBannerBinding
import com.airbnb.lottie.LottieDrawable
import com.android.rich.mean.battery.R

class ImageBannerView : BaseAdViewRenderer() {

    private lateinit var binding: ImageBannerBinding

    override fun getLayoutId(): Int {
        return R.layout.wtt
    }

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        cardModel: CardModel,
    ): View {
        binding = ImageBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lottieView.run {
            setAnimation(R.raw.a42)
            setRepeatCount(LottieDrawable.INFINITE)
            playAnimation()
        }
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

    override fun getLogoView(): ImageView {
        return binding.logo
    }

    override fun getIconView(): ImageView {
        return binding.icon
    }
}
