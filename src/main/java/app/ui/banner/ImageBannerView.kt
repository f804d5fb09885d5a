/*
 * Inflates an image banner layout through a view binding, starts a looping Lottie animation inside
 * it, and hands its close button, title, description, media container, logo and icon to the
 * renderer base class. Every overridden view property reads the binding set in getRoot, so getRoot
 * has to run first.
 */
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

    override val layoutId: Int
        get() = R.layout.wtt

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        cardModel: CardModel,
    ): View {
        binding = ImageBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        // The animation is loaded, set to repeat without end and started during inflation, so it
        // is already playing when the root is returned.
        binding.lottieView.run {
            setAnimation(R.raw.a42)
            setRepeatCount(LottieDrawable.INFINITE)
            playAnimation()
        }
        return binding.root
    }

    override val closeView: View
        get() = binding.closeButton

    override val titleView: TextView
        get() = binding.title

    override val descView: TextView
        get() = binding.desc

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override val logoView: ImageView
        get() = binding.logo

    override val iconView: ImageView
        get() = binding.icon
}
