/*
 * Binds TypedValue2 items into rows that show an icon, title and subtitle and, while showLevel is
 * true, a looping animation with a label driven by ItemViewModel.doPlay. The first doPlay callback
 * rewrites the label with a 1-based index on each step. The second resets the label, sets
 * page.key, fires the row's own click listener through performClick and reports an event. Taps on
 * the row or on its text both go to onItemClickListener with the current position and then call
 * notifySelected. bind reads showLevel only when a row is bound, so setVisible affects only rows
 * bound afterwards.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClick
import app.events.EventReporter
import app.model.typed.TypedValue2
import app.net.hostcheck.ItemViewModel
import app.net.hostcheck.dpToPx
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.ItemBinding
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import common.image.loader.loadImage as load

class FragmentListAdapter(val fragment: Fragment) : BindingAdapter2<TypedValue2>() {

    companion object

    var showLevel = true

    var enabled = true

    fun setVisible(visible: Boolean) {
        showLevel = visible
    }

    /**
     * Built on first use and shared by every row of this adapter, so all rows drive the same
     * ItemViewModel.
     */
    private val viewModel by lazy {
        ItemViewModel(fragment)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.nb_, parent, false)
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : BindingViewHolder<TypedValue2, ItemBinding>(itemView) {

        override fun bind(item: TypedValue2) {
            val page = item.page
            binding.icon.load(page.iconRes)
            binding.title.text = page.settings.title
            binding.desc.text = page.settings.subtitle

            binding.animationView.isVisible = showLevel
            if (showLevel) {
                // idx counts from zero, so idx 0 shows the label followed by 1.
                viewModel.doPlay({ idx ->
                    binding.text.text = "${page.settings.label}${idx + 1}${NativeStringDecoder.decode(byteArrayOf(), 14)}"
                }, {
                    binding.text.text = "${page.settings.label}"
                    page.key = StringDecoder.decode(byteArrayOf(), 244)
                    // This runs the throttled listener set in init, so finishing is handled like a
                    // user tap on the row.
                    itemView.performClick()
                    EventReporter.trackEvent(page.settings.title)
                })
                binding.animationView.apply {
                    setAnimation(R.raw.yjd)
                    // A count of -1 repeats the animation without end, restarting from the first
                    // frame on each loop.
                    repeatCount = -1
                    repeatMode = Animation.RESTART
                    playAnimation()
                }
            } else {
                binding.text.text = page.settings.label
                val params = binding.itemContainer.layoutParams as LinearLayout.LayoutParams
                // Rows without the animation get a 32 dp bottom margin converted to pixels. The
                // params are assigned back so the layout picks up the change.
                params.bottomMargin = dpToPx(32)
                binding.itemContainer.layoutParams = params
            }
        }

        init {
            itemView.setOnThrottledClick { view ->
                onItemClickListener?.let {
                    // The position is read when the tap happens, so the item matches the row's
                    // current place in the list.
                    val pos = layoutPosition
                    it.onItemClick(view, pos, adapter.items[pos] as TypedValue2)
                    viewModel.notifySelected()
                }
            }
            binding.text.setOnThrottledClick { view ->
                onItemClickListener?.let {
                    val pos = layoutPosition
                    it.onItemClick(view, pos, adapter.items[pos] as TypedValue2)
                    viewModel.notifySelected()
                }
            }
        }
    }
}
