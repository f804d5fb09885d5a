/*
 * Renders one tab as a frame that inflates a data-bound layout into itself, holding a text view
 * and an image view. setTabConfig applies text size, color and typeface from a TabConfig and keeps
 * the config in tabConfig. setTabData then sets the label and builds the icon from two drawable
 * resources. Call setTabConfig before setTabData, because setTabData reads tabConfig.
 */
package app.main.tab.tabview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import app.router.global.AppInject
import app.ui.tabs.binding.TabViewWidgets
import app.tab.model.TabConfig
import app.tab.model.TabElementWrap
import app.tab.util.TabLog
import com.android.rich.mean.battery.R

/**
 * Also implements the tab view interface from app.main.tab.view, whose root view is this frame
 * itself.
 */
class TabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), app.main.tab.view.TabView {
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this frame during
     * construction.
     */
    val binding = DataBindingUtil.inflate<TabViewWidgets>(
        LayoutInflater.from(context), R.layout.wu0, this, true
    )

    /**
     * Exposed as a plain field for Java callers; it stays null until setTabConfig runs.
     */
    @JvmField
    var tabConfig: TabConfig? = null

    override fun getTabRootView(): View = this

    fun setTabConfig(tabConfig: TabConfig) {
        this.tabConfig = tabConfig
        binding.textView.apply {
            // A size of zero or less keeps the size from the layout; the textSize setter takes sp
            // units.
            if (tabConfig.textSize > 0f)
                textSize = tabConfig.textSize
            // Zero means no color selector resource, so the layout's text color stays.
            if (tabConfig.textColorSelector != 0)
                setTextColor(ContextCompat.getColorStateList(this@TabView.context, tabConfig.textColorSelector))
            // The style code maps 0 to regular and 1 to bold, and 2 to sans serif; any other
            // value, such as 3, falls back to regular.
            typeface = when (tabConfig.textStyle) {
                0 -> Typeface.DEFAULT
                1 -> Typeface.DEFAULT_BOLD
                2 -> Typeface.SANS_SERIF
                else -> Typeface.DEFAULT
            }
        }
    }

    override fun setTabData(tabData: TabElementWrap) {
        binding.textView.text = tabData.name
        // Both icon ids must be non-zero; otherwise the image view is left as it was and only a
        // log line is written.
        if (tabData.selIcon != 0 && tabData.norIcon != 0) {
            // Drawables are loaded from the application's resources, not from this view's context.
            val app = AppInject.app
            val selectedIconState = StateListDrawable()
            val selectedIconDrawable: Drawable? =
                ResourcesCompat.getDrawable(app.resources, tabData.selIcon, null)
            val normalIconDrawable: Drawable? =
                ResourcesCompat.getDrawable(app.resources, tabData.norIcon, null)
            // A StateListDrawable uses the first added state set that matches, so the empty set
            // goes last as the fallback. Pressed, checked or selected show the selected icon, and
            // every other state shows the normal one.
            selectedIconState.apply {
                addState(intArrayOf(android.R.attr.state_pressed), selectedIconDrawable)
                addState(intArrayOf(android.R.attr.state_checked), selectedIconDrawable)
                addState(intArrayOf(android.R.attr.state_selected), selectedIconDrawable)
                addState(intArrayOf(), normalIconDrawable)
            }
            tabConfig?.also { config ->
                if (config.textColorSelector != 0) {
                    ContextCompat.getColorStateList(context, config.textColorSelector)
                        ?.also { colorStateList ->
                            val finalState = StateListDrawable()
                            val iconPressed =
                                DrawableCompat.wrap(selectedIconState.mutate()).apply {
                                    DrawableCompat.setTintList(this, colorStateList)
                                }
                            finalState.apply {
                                addState(intArrayOf(android.R.attr.state_pressed), iconPressed)
                                addState(intArrayOf(android.R.attr.state_checked), iconPressed)
                                addState(intArrayOf(android.R.attr.state_selected), iconPressed)
                            }
                            finalState.addState(
                                intArrayOf(),
                                DrawableCompat.wrap(selectedIconState.mutate()).apply {
                                    DrawableCompat.setTintList(this, colorStateList)
                                },
                            )
                        }
                }
            }

            // The image view switches between the two icons as its drawable state changes.
            binding.imageView.setImageDrawable(selectedIconState)
        } else {
            // The log line records the tab type and name when either icon id is zero.
            TabLog.logInfo(this@TabView, "没有找到相应的icon ${tabData.type}  ${tabData.name}")
        }
    }

}
