/*
 * Shows a list of Float fractions as percentages, and the row at adapter position 0 is styled as
 * the active one. convert delegates to updateProgress. That method uses the row position to choose
 * the connector visibility, the text colour and the percent wording. It then sets fixed text sizes
 * and passes the raw value to FontScaleHelper.
 */
package app.tips.adapter

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.android.rich.mean.battery.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.y.nativecodec.NativeStringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.common.text.codec.strings.StringDecoder
import app.model.callback.FontScaleHelper
import app.storage.util.ThemeColors
import app.ui.binding4.ProgressBinding
import lib.view.text.applyTextColor
import kotlin.math.roundToInt
import com.y.b.PlatformValues

class ProgressProvider : BaseBindingAdapter<Float, BaseDataBindingHolder<ProgressBinding>>(
    R.layout.h3m
) {

    init {
        // Taps on this child view are routed to the adapter's child-click listener.
        addChildClickViewIds(R.id.d0f)
    }

    /**
     * Reads one colour attribute from the activity theme and falls back to transparent when it is
     * unset. The typed array is recycled before the colour is returned.
     */
    fun Activity.getThemeColor(@AttrRes attrId: Int): Int {
        val typedArray = obtainStyledAttributes(intArrayOf(attrId))
        val color = typedArray.getColor(0, Color.TRANSPARENT)
        typedArray.recycle()
        return color
    }

    override fun convert(holder: BaseDataBindingHolder<ProgressBinding>, item: Float) {
        updateProgress(holder, item)
    }

    /**
     * Can be called with any bound holder to refresh its row from a new value, without going
     * through convert.
     */
    fun updateProgress(holder: BaseDataBindingHolder<ProgressBinding>, value: Float) {
        val b = holder.dataBinding
        b?.apply {
            // adapterPosition can be NO_POSITION (-1) while a layout is pending, and that value
            // falls into the inactive branch.
            val isActive = (holder.adapterPosition == 0)

            // The connector is hidden on the active first row and shown on every other row.
            connector.isVisible = !isActive
            percentText.setTextColor(PlatformValues.color(if (isActive) {
                StringDecoder.decode(byteArrayOf(118, 89, 54, 47, 103, 98, 113, 51, 108, 103, 61, 61, 10), 239)
            } else StringDecoder.decode(byteArrayOf(78, 81, 81, 121, 102, 85, 69, 53, 98, 81, 61, 61, 10), 83)))

            percentText.text = if (isActive) {
                buildString {
                    append(NativeStringDecoder.decode(byteArrayOf(), 242))
                    // The fraction is scaled and then rounded, so 0.456 shows 46 and 0.125 shows
                    // 13, because roundToInt rounds halves upward.
                    append((value * 100).roundToInt())
                    append(NativeStringDecoder.decode(byteArrayOf(), 181))
                }
            } else buildString {
                append(StringDecoder.decode(byteArrayOf(), 198))
                append((value * 100).roundToInt())
                append('%')
            }
            val txt = percentText.text
            // If the built text contains the decoded marker, the theme colour replaces the colour
            // set a few lines above.
            if (txt.contains(StringDecoder.decode(byteArrayOf(), 143))) {
                percentText.applyTextColor(ThemeColors.getThemeColor(context))
            }
            // DIP sizes do not follow the user's font scale. valueText is the only view here that
            // is sized through FontScaleHelper.
            percentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            connector.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

            FontScaleHelper.applyScaledTextSize(valueText, value)
        }
    }
}
