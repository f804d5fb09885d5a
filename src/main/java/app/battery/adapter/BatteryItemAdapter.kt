/*
 * Shows battery items as RecyclerView rows, each inflated from one layout, with the row's look
 * picked by the item's integer type. The holder loads an icon from the item's index and sets the
 * title from BatteryItem.getTitle(), then a type branch sets the background colour and, for some
 * types, changes the title or icon. Type 511 also reads the shared TorchController.torchOn flag,
 * so its icon reflects the torch state at bind time. Clicks go to the listener with the clicked
 * position and item.
 */
package app.battery.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash2.setOnThrottledClick
import app.common.text.codec.strings.StringDecoder
import app.battery.model.BatteryItem
import app.net.status.ResourceHelper
import app.torch.camera.TorchController
import app.ui.base.viewmodel.BindingAdapter2
import app.ui.binding4.ItemBinding2
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder
import common.image.loader.loadImage
import com.y.b.PlatformValues

/**
 * Row item type is fixed to BatteryItem, so the click handler's cast of the base adapter's items
 * is expected to succeed.
 */
class BatteryItemAdapter: BindingAdapter2<BatteryItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent is passed for layout params, with attachToRoot false because RecyclerView
        // attaches the view itself.
        return BatteryViewHolder(inflater.inflate(R.layout.nml, parent, false))
    }

    /**
     * Inner class, so it can reach the adapter's click listener.
     */
    inner class BatteryViewHolder(view: View): BindingViewHolder<BatteryItem, ItemBinding2>(view) {
        init {
            // The click is ignored while the holder has no layout position (for example during
            // removal), so items is never indexed with NO_POSITION; a null listener is also
            // skipped.
            view.setOnThrottledClick { v -> if (layoutPosition != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as BatteryItem) }
        }

        override fun bind(item: BatteryItem) {
            // The default icon comes from item.index; only type 511 may replace it below.
            binding.icon.loadImage(item.index)
            binding.title.text = item.getTitle()
            // Every branch, including else, sets the container's background colour, so recycled
            // rows never keep a previous item's colour.
            when (item.type) {
                111 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 104)))
                }
                411 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 133)))
                }
                511 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 109)))
                    // The flag is read only when the row binds, so a torch change shows only after
                    // the row is bound again; when off, the fixed drawable pkn replaces the index
                    // icon.
                    if (TorchController.torchOn) {
                        binding.icon.loadImage(item.index)
                    } else {
                        binding.icon.loadImage(R.drawable.pkn)
                    }
                }
                711 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 113)))
                }
                611 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 158)))
                }
                211 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 114)))
                }
                811 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 64)))
                }
                311 -> {
                    binding.container.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 119)))
                }
                105 -> {
                    // The 101 to 108 branches assign the title again with the same getTitle() call
                    // used above.
                    binding.title.text = item.getTitle()
                    binding.container.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 195)))
                }
                102 -> {
                    binding.title.text = item.getTitle()
                    binding.container.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 184)))
                }
                101 -> {
                    binding.title.text = item.getTitle()
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 223)))
                }
                104 -> {
                    binding.title.text = item.getTitle()
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 216)))
                }
                107 -> {
                    binding.title.text = item.getTitle()
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 98)))
                }
                108 -> {
                    binding.title.text = item.getTitle()
                    binding.container.setBackgroundColor(PlatformValues.color(NativeStringDecoder.decode(byteArrayOf(), 168)))
                }
                else -> {
                    // Unknown types get a resource string as title instead of getTitle(), which
                    // would give an empty string for them.
                    binding.title.text = ResourceHelper.getString(R.string.a1_)
                    binding.container.setBackgroundColor(PlatformValues.color(StringDecoder.decode(byteArrayOf(), 207)))
                }
            }
        }
    }

}
