/*
 * Inflates a plain banner layout through a view binding and hands only its close button, media
 * container and logo to the renderer base class. The title, description and action views are not
 * overridden here. The three properties read the binding set in getRoot, so they are valid only
 * after getRoot runs.
 */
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

    override val layoutId: Int
        get() = R.layout.phx

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        cardModel: CardModel,
    ): View {
        binding = SimpleBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override val closeView: View
        get() = binding.closeButton

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override val logoView: ImageView
        get() = binding.logo

}
