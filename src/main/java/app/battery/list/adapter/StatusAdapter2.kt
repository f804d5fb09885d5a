/*
 * Binds each Release to a row of the gmo layout: an icon loaded from its code, its title, and a
 * level and value area whose look depends on showLevel, the item's state and its priority.
 * onCreateViewHolder creates an ItemHolder, whose bind picks one of bindHidden, bindLevel or
 * bindDefault; each of these sets the level view, the divider and the value view. levelText and
 * levelColor sort a priority into the bands 0..30, 31..50, 51..100, 101..200 and 201..500, so a
 * row's label and color come from the same band.
 */
package app.battery.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.StatusItemBinding
import app.detail.nav.Release
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import media.image.EventLogger.ImageLoader

class StatusAdapter2 : BindingAdapter2<Release>() {

    /**
     * Read on every bind; the property has no custom setter, so rows already bound keep their look
     * until they are bound again.
     */
    var showLevel: Boolean = false

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.gmo, parent, false)
        return ItemHolder(view)
    }

    /**
     * Picks a label by band. For example, 45 falls in 31..50, a negative level has its own label,
     * and anything above 500 takes the else branch.
     */
    private fun levelText(level: Int): CharSequence {
        return when {
            level < 0 -> NativeStringDecoder.decodeString(byteArrayOf(), 132)
            level in 0..30 -> NativeStringDecoder.decodeString(byteArrayOf(), 156)
            level in 31..50 -> StringDecoder.decodeString(byteArrayOf(), 5)
            level in 51..100 -> StringDecoder.decodeString(byteArrayOf(), 124)
            level in 101..200 -> NativeStringDecoder.decodeString(byteArrayOf(), 251)
            level in 201..500 -> NativeStringDecoder.decodeString(byteArrayOf(), 227)
            else -> StringDecoder.decodeString(byteArrayOf(), 14)
        }
    }

    /**
     * Uses the same bands as levelText, except that negative levels fall into the else branch and
     * get f16, the color bindDefault also gives valueView.
     */
    private fun levelColor(level: Int, v: View): Int {
        val res = v.context.resources
        return when {
            level in 0..30 -> ResourcesCompat.getColor(res, R.color.tyu, null)
            level in 31..50 -> ResourcesCompat.getColor(res, R.color.yhz, null)
            level in 51..100 -> ResourcesCompat.getColor(res, R.color.nep, null)
            level in 101..200 -> ResourcesCompat.getColor(res, R.color.g5v, null)
            level in 201..500 -> ResourcesCompat.getColor(res, R.color.nga, null)
            else -> ResourcesCompat.getColor(res, R.color.f16, null)
        }
    }

    inner class ItemHolder(view: View) :
        BindingViewHolder<Release, StatusItemBinding>(view) {

        override fun bind(item: Release) {
            // Icon and title are set before the showLevel check, so every row shows them.
            ImageLoader.load(binding.iconView, item.code)
            binding.titleView.text = item.title

            // When showLevel is false, every item is drawn as hidden, whatever its state.
            if (!showLevel) {
                bindHidden()
                return
            }

            // Only state 2 with a priority of 0 or more reaches bindLevel. For example, state 2
            // with priority -1 goes to bindDefault, and state 1 goes to bindHidden.
            when (item.state) {
                1 -> bindHidden()
                2 -> {
                    if (item.priority <= -1) {
                        bindDefault(item)
                    } else {
                        bindLevel(item)
                    }
                }

                else -> bindDefault(item)
            }
        }

        /**
         * levelView is made INVISIBLE rather than GONE, so it keeps its space in the layout. This
         * is the only branch that shows the divider.
         */
        private fun bindHidden() = with(binding) {
            levelView.visibility = View.INVISIBLE
            divider.visibility = View.VISIBLE
            valueView.apply {
                text = NativeStringDecoder.decodeString(byteArrayOf(), 70)
                setTextColor(ResourcesCompat.getColor(resources, R.color.x8w, null))
            }
        }

        private fun bindLevel(item: Release) = with(binding) {
            levelView.apply {
                text = levelText(item.priority)
                visibility = View.VISIBLE
                setTextColor(levelColor(item.priority, this))
                background = null
            }
            divider.visibility = View.GONE
            valueView.apply {
                // valueView shows the raw number, for example 120, while levelView shows the label
                // of its band, 101..200.
                text = item.priority.toString()
                setTextColor(ResourcesCompat.getColor(resources, R.color.x8w, null))
                visibility = View.VISIBLE
            }
        }

        private fun bindDefault(item: Release) = with(binding) {
            if (showLevel) {
                levelView.apply {
                    text = context.getString(R.string.nvx)
                    visibility = View.VISIBLE
                    // The color still follows priority. For example, state 3 with priority 120
                    // gets the g5v color beside the nvx label.
                    setTextColor(levelColor(item.priority, this))
                }
            } else {
                levelView.visibility = View.GONE
            }
            divider.visibility = View.GONE
            valueView.apply {
                text = context.getString(R.string.qxk)
                // Default rows use f16 for the value text, unlike the x8w used by the hidden and
                // level rows.
                setTextColor(ResourcesCompat.getColor(resources, R.color.f16, null))
                visibility = View.VISIBLE
            }
        }
    }
}
