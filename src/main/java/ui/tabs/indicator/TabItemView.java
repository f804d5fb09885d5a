/*
 * Reads the icon, layout and text attributes from XML when constructed and holds them in final
 * fields for other code to read. It draws nothing of its own.
 */
package ui.tabs.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

public class TabItemView extends View {
    public final Drawable icon;
    public final int layoutResId;
    public final CharSequence text;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Indices used below refer to positions in this array: 0 icon, 1 layout, 2 text.
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, new int[]{android.R.attr.icon, android.R.attr.layout, android.R.attr.text});
        this.text = obtainStyledAttributes.getText(2);
        this.icon = obtainStyledAttributes.getDrawable(0);
        // 0 is the default when no layout attribute is given.
        this.layoutResId = obtainStyledAttributes.getResourceId(1, 0);
        // Recycled only after all three values are read into fields.
        obtainStyledAttributes.recycle();
    }
}
