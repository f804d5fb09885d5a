/*
 * Declares the nine views of a feed item layout as final typed fields and offers static bind and
 * inflate, which both go through the data binding library with its default component so that the
 * concrete subclass for the layout id is built.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

/**
 * Binding of the feed item layout R.layout.sjq (large-font variant): header, icon, name, footer,
 * action, thumbnail, divider, the bordered container and the root.
 */
public abstract class FontScaleBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView action;
    @NonNull
    public final View divider;
    @NonNull
    public final View container;
    @NonNull
    public final ImageView thumb;
    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView header;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive in the order name, action, divider, container, thumbnail, footer, icon,
     * header, root layout; a subclass must pass them in exactly that order, since each is stored
     * in the field of the same position.
     */
    protected FontScaleBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                   TextView name, TextView action, View divider, View container, ImageView thumb,
                                   TextView footer, ImageView icon, TextView header, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.name = name;
        this.action = action;
        this.divider = divider;
        this.container = container;
        this.thumb = thumb;
        this.footer = footer;
        this.icon = icon;
        this.header = header;
        this.rootLayout = rootLayout;
    }

    public static FontScaleBaseBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout; the cast expects the library to
        // return this type for it.
        return (FontScaleBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sjq);
    }

    @NonNull
    public static FontScaleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds a new tree from the layout before binding it.
        return ViewDataBinding.<FontScaleBaseBinding>inflateInternal(inflater, R.layout.sjq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
