/*
 * Empty view whose measured height is always the status bar height from WindowUtils. Its width
 * follows the parent's measure spec.
 */
package com.widget.dmh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.window.WindowUtils

class CachedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For EXACTLY or AT_MOST specs this is the spec size; for UNSPECIFIED it is the suggested
        // minimum width.
        val actualWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(actualWidth, WindowUtils.getStatusBarHeight(getContext()))
    }
}
