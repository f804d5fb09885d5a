/*
 * Renders a popup ad card from a PopupBinding that getRoot inflates, resizing its close button by
 * a scale factor. Every view getter reads that binding, so getRoot must run before any of them or
 * the lateinit access throws.
 */
package app.ui.popup.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.cards.CardModel
import app.ads.renderer.BaseAdViewRenderer
import app.feature.battery.databinding.PopupBinding
import com.android.rich.mean.battery.R

/**
 * A scale of 1.0 by default leaves the close button at its layout size, and JvmOverloads gives
 * Java callers a no-argument constructor.
 */
class PopupView @JvmOverloads constructor(private var scale : Float = 1.0f) :
    BaseAdViewRenderer() {
    private lateinit var binding: PopupBinding
    override val layoutId: Int
        get() = R.layout.xru

    override fun getRoot(context: Context, parent: ViewGroup, cardModel: CardModel): View {
        binding = PopupBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        // Scale the close button by the configured factor
        val param = binding.closeView.layoutParams
        // For example, a 40 by 40 button with scale 1.5 becomes 60 by 60. Converting back to Int
        // truncates, so 25 * 1.5 = 37.5 becomes 37.
        var width = param.width.toFloat()
        param.width = (width * scale).toInt()
        width = param.height.toFloat()
        param.height = (width * scale).toInt()
        // Reassigning layoutParams makes the view apply the changed size.
        binding.closeView.layoutParams = param;
        return binding.root
    }

    override val titleView: TextView?
        get() = binding.titleView

    override val descView: TextView?
        get() = binding.descView

    override val actionButtonView: TextView?
        get() = binding.actionButton

    override val iconView: ImageView?
        get() = binding.iconView

    override val closeView: View
        get() = binding.closeView

    override fun registerView(activity: Context, container: ViewGroup, model: CardModel) {
        super.registerView(activity, container, model);
        model.clickListener
    }
}
