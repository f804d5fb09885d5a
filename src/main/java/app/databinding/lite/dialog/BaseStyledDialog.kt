/*
 * Fills a DialogStyle dialog's views when the fragment builds them, and styles its window.
 * initView reads every text piece through one lazily created DialogStyleHolder. It formats the
 * description with the app name and builds the message from the title, with the policy and terms
 * ranges coloured and made clickable. It then wires the confirm and cancel buttons to listeners
 * that share that holder. Subclasses supply the layout, strings and views; colour, confirm gating
 * and the fragment reference have defaults here.
 */
package app.databinding.lite.dialog

import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.databinding.base.AdError2
import app.databinding.base.EventLogger
import app.databinding.lite.api.DialogStyle
import app.router.global.AppInject
import app.router.privacy.filter.PrivacyFilter
import app.base.ui2.BaseDialogFragment
import com.android.rich.mean.battery.R

abstract class BaseStyledDialog<T : ViewDataBinding>(layoutId: Int) :
    BaseDialogFragment<T>(layoutId), DialogStyle,PrivacyFilter {
    /**
     * Created on first access in initView, and passed to every listener and span set up there.
     */
    val style = lazy { DialogStyleHolder(this) }

    override fun initView() {
        style.value.let { holder ->
            val title = holder.style.title
            val policyText = holder.style.policyText
            val termsText = holder.style.termsText
            val color = holder.style.color
            val format = holder.style.format

            // format must take one string argument; for example, "Welcome to %s" becomes "Welcome
            // to " followed by the app name.
            val description =
                String.format(format, AppInject.app.resources.getString(R.string.app_name))

            val adError = EventLogger()
                .apply {
                    // Seeds the text with the title only when none is set yet, so the spans below
                    // apply to that text.
                    if (getText().isEmpty()) {
                        setText(SpannableString(title))
                    }
                    // Both ranges get the colour span before their click spans are attached.
                    applySpan(AdError2(this, color), policyText, termsText)
                    addSpan(PolicySpan(holder), policyText)
                    addSpan(TermsSpan(holder), termsText)
                }
            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight hides the tap background.
            holder.style.contentView?.apply {
                text = adError.getText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
            holder.style.descriptionView?.apply {
                text = description
            }

            // A null button is skipped, leaving the dialog without that action.
            holder.style.confirmButton?.setOnClickListener(ConfirmClickListener(holder))

            holder.style.cancelButton?.setOnClickListener(CancelClickListener(holder))
        }
    }

    /**
     * Draws the layout behind a transparent status bar and, on Android P and newer, into the
     * short-edge cutout, with the background dimmed to 60%.
     */
    override fun configureWindow(window: Window) {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = getAttributes()
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                setAttributes(attributes)
            }
            setDimAmount(0.6f)
        }
    }

    /**
     * Resolved from app resources on every read; it is not cached.
     */
    override val color: Int
        get() {
            return ResourcesCompat.getColor(
                AppInject.app.resources,
                R.color.ocr, null
            )
        }

    /**
     * Always true here, so confirm taps emit and dismiss unless a subclass overrides this.
     */
    override val isConfirmEnabled: Boolean
        get() {
            return true

        }

    /**
     * Becomes the holder's dialog, on which the listeners emit events and dismiss.
     */
    override val dialogFragment: BaseDialogFragment<*>
        get() {
            return this
        }
}
