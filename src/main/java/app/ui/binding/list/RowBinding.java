/*
 * Holds the seven views of the row layout that code reads after inflation. Two static entry points
 * inflate a new row through the default data-binding component, and a third binds a view that is
 * already inflated from that layout.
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
 * Binding of the battery ad row layout R.layout.item_battery_row. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class RowBinding extends ViewDataBinding {
    /**
     * Although named rootView, it is set from a constructor argument, so it need not be the root
     * passed to super; ViewDataBinding.getRoot() returns that root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewGroup rootLayout;

    @NonNull
    public final ViewGroup container;

    @NonNull
    public final View clickTarget;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Each view argument is stored as given, and the constructor adds no checks, so the correct
     * types and order are the subclass's duty.
     */
    protected RowBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, View rootView, TextView titleText, ViewGroup rootLayout, ViewGroup container, View clickTarget, TextView subtitleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.container = container;
        this.clickTarget = clickTarget;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RowBinding>inflateInternal(inflater, R.layout.item_battery_row, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the row is returned detached, and its root
        // gets no LayoutParams from its XML layout_ attributes.
        return ViewDataBinding.<RowBinding>inflateInternal(inflater, R.layout.item_battery_row, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RowBinding bind(@NonNull View view) {
        return (RowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_battery_row);
    }
}
