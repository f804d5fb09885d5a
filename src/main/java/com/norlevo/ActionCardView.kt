/*
 * Compound card that inflates its layout into itself and exposes setters for the title, background
 * and back-icon tint, plus two click callbacks. The listeners are registered once in init and call
 * whichever lambdas are currently stored, so setClickActions can swap behaviour later without
 * re-registering.
 */
package com.norlevo

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.view.common.databinding.ActionCardBinding
import com.android.rich.mean.battery.R

class ActionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Passing true attaches the inflated views as children of this card. Because property
     * initializers run before the init block, the binding exists before the listeners are set.
     */
    private val binding: ActionCardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.y78,
        this,
        true
    )

    /**
     * No-op defaults make clicks before setClickActions do nothing.
     */
    private var primaryAction: () -> Unit = {}
    private var secondaryAction: () -> Unit = {}

    init {
        binding.backIcon.setOnClickListener { primaryAction() }
        binding.actionView.setOnClickListener { secondaryAction() }
    }

    /**
     * An omitted argument resets that action to a no-op.
     */
    fun setClickActions(
        primaryAction: () -> Unit = {},
        secondaryAction: () -> Unit = {}
    ) {
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
    }

    fun setTitle(title: String, titleColor: Int = R.color.zlw) {
        binding.titleText.apply {
            text = title
            setTextColor(ContextCompat.getColor(context, titleColor))
        }
    }

    /**
     * With isColorSet true, the value is used as a raw ARGB int; otherwise it is resolved as a
     * colour resource id. A one-argument call resolves to View.setBackgroundColor(int) instead,
     * which colours the card itself rather than the container.
     */
    fun setBackgroundColor(backgroundColor: Int = R.color.zlw, isColorSet: Boolean = false) {
        val color = when {
            isColorSet -> backgroundColor
            else -> ContextCompat.getColor(context, backgroundColor)
        }

        binding.container.setBackgroundColor(color)
    }

    fun showDivider() {
        // The divider is the same view that triggers the secondary action.
        binding.actionView.visibility = View.VISIBLE
    }

    fun setBackColor(backColor: Int = R.color.b8v) {
        binding.backIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, backColor))
    }

    fun reset() {

    }
}
