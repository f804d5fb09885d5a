/*
 * Declares the title, subtitle and cover views of a card item layout, and the static entry points
 * that inflate that layout or bind an existing view to it through the data binding library with
 * its default component.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the card feed item R.layout.sj1. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView coverView;

    /**
     * Each view is stored in a final field in argument order: title, subtitle, cover.
     */
    protected CardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleView, TextView subtitleView, ImageView coverView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.coverView = coverView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.sj1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the tree is neither attached nor given a parent's layout parameters.
        return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.sj1, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CardBinding bind(@NonNull View view) {
        // The result is cast, so the view must come from this card layout.
        return (CardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sj1);
    }
}
