/*
 * Base for list item bindings; it holds an icon and three text views as final fields, each
 * supplied by the subclass after view lookup.
 */
package app.databinding.layout3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView content;
    /**
     * The order of the parameters decides which view becomes title, type and content. Subclasses
     * pass them by array slot, so swapping two of them would silently mislabel the views.
     */
    public ItemBindingBase(Object bindingComponent, View view, int localFieldId,
                              ImageView icon, LinearLayout contentLayout,
                              TextView title, TextView type, TextView content) {
        super(bindingComponent, view, localFieldId);
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.content = content;
    }

}
