/*
 * Inflates a dialog banner layout through a view binding and hands its close button, title,
 * description, media container, action button and logo to the renderer base class. Each of those
 * properties reads the binding that getRoot assigns, so getRoot must run before any of them is
 * read.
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
import app.ui.banner.DialogBannerBinding
import com.android.rich.mean.battery.R

class DialogBannerView : BaseAdViewRenderer() {

    private lateinit var binding: DialogBannerBinding

    override val layoutId: Int
        get() = R.layout.f7i

    override fun getRoot(
        context: Context,
        parent: ViewGroup,
        cardModel: CardModel,
    ): View {
        // With attachToRoot false, the parent only supplies layout params, so the caller is the
        // one that adds the returned root to it.
        binding = DialogBannerBinding.inflate(LayoutInflater.from(context), parent, false)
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

    override val actionButtonView: TextView
        get() = binding.actionButton

    override val logoView: ImageView
        get() = binding.logo
}
