/*
 * Declares the typed views of a banner item layout and the two ways to get a binding for it:
 * inflating the layout, or attaching to an already inflated view; in both, the data binding
 * library picks the concrete subclass for the layout id.
 */
package app.ui.binding.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

/**
 * Binding of the banner feed item R.layout.u8p: title, description and subtitle texts over the
 * root. The binder mapper creates {@link Layout13Binding} for it.
 */
public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Subclasses pass the views they found; each is stored once and never reassigned.
     */
    protected BannerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                            TextView subtitleView, TextView descriptionView, TextView titleView, ConstraintLayout rootView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.rootView = rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot adds the new tree to root, otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.u8p, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this same layout.
        return (BannerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.u8p);
    }
}
