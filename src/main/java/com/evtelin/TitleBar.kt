/*
 * A title bar that inflates a data-binding layout into itself and offers setters to restyle the
 * title, the background and the left and right icons. The click listeners are attached once in
 * init and call through mutable lambdas, so setActions can swap handlers at any time without
 * registering new listeners. Both handlers do nothing until they are set.
 */
package com.evtelin

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.storage.util.DensityUtils as DisplayUtils
import app.feature.ui.databinding.TitleBarBinding
import com.android.rich.mean.battery.R

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Because attachToRoot is true, the inflated layout becomes a child of this bar. Kotlin runs
     * initialisers in declaration order, so binding exists before the init block uses it.
     */
    private val binding = DataBindingUtil.inflate<TitleBarBinding>(
        LayoutInflater.from(context), R.layout.oww, this, true
    )

    private var leftAction: () -> Unit = {}
    private var rightAction: () -> Unit = {}

    init {
        binding.leftIcon.setOnClickListener { leftAction() }
        binding.rightIcon.setOnClickListener { rightAction() }
    }

    /**
     * An omitted argument resets that side to a no-op rather than keeping the previous handler.
     */
    fun setActions(
        leftClick: () -> Unit = {},
        rightClick: () -> Unit = {}
    ) {
        leftAction = leftClick
        rightAction = rightClick
    }

    /**
     * No method in this class hides the right icon again once it has been shown.
     */
    fun showRightIcon() {
        binding.rightIcon.visibility = View.VISIBLE
    }

    /**
     * The default colour is the same resource that setContentBackground uses by default.
     */
    fun setTitle(text: String, @ColorRes colorRes: Int = R.color.zlw) {
        binding.titleText.apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    // When noRes is set, the value is already a color rather than a resource id.
    fun setContentBackground(@ColorRes backgroundColorRes: Int = R.color.zlw, noRes: Boolean = false) {
        val color = if (noRes) {
            backgroundColorRes
        } else {
            ContextCompat.getColor(context, backgroundColorRes)
        }
        binding.contentBackground.setBackgroundColor(color)
    }

    // The flag is not consulted; the icon is always hidden.
    fun hideLeftIcon(hide: Boolean) {
        binding.leftIcon.visibility = View.GONE
    }

    fun setBackColor(@ColorRes colorRes: Int = R.color.b8v) {
        // This replaces any tint set in the layout and resolves the colour against this view's
        // context.
        binding.leftIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    /** The bar's own look: the back icon in its default colour. */
    fun applyStyle() = setBackColor()

    fun setRightIcon(@DrawableRes iconRes: Int) {
        binding.rightIcon.setImageResource(iconRes)
    }

    fun setTitleLeftMargin(dp: Int) {
        // The cast assumes the title's parent is a ConstraintLayout; any other parent throws
        // ClassCastException.
        val layoutParams = binding.titleText.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).marginStart = DisplayUtils.dpToPx(context, dp)

        // Assigning the params back requests a new layout, which applies the changed margin.
        binding.titleText.layoutParams = layoutParams
    }

    fun setTitleSize(sp: Float) {
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp)
    }
}
