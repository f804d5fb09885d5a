/*
 * Abstract data-binding base for the battery info layout, holding eleven views: nine text views
 * for the name, capacity, level and several size readings plus the permission text, a permission
 * row and an overlay container. Callers either inflate a new tree with one of the inflate
 * overloads or wrap an existing one with bind. All three go through the default binding component
 * and the x23 layout id, and the generated subclass fills the fields through the protected
 * constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the battery info layout R.layout.x23: battery texts, the permission row and the overlay container. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BatteryInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvCapacity;

    @NonNull
    public final TextView tvLevelPercent;

    @NonNull
    public final TextView tvEstimatedSize;

    @NonNull
    public final TextView tvUsageSize;

    @NonNull
    public final TextView tvMaxSize;

    @NonNull
    public final TextView tvMidSize;

    @NonNull
    public final TextView tvMinSize;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final ViewGroup permissionLayout;

    @NonNull
    public final ViewGroup overlayContainer;

    /**
     * Each argument is stored as is into a public final field, so the view set never changes after
     * construction; the argument order must match the order in which the subclass reads its tagged
     * views.
     */
    protected BatteryInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView tvName, TextView tvCapacity, TextView tvLevelPercent, TextView tvEstimatedSize, TextView tvUsageSize, TextView tvMaxSize, TextView tvMidSize, TextView tvMinSize, TextView tvPermission, ViewGroup permissionLayout, ViewGroup overlayContainer) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvCapacity = tvCapacity;
        this.tvLevelPercent = tvLevelPercent;
        this.tvEstimatedSize = tvEstimatedSize;
        this.tvUsageSize = tvUsageSize;
        this.tvMaxSize = tvMaxSize;
        this.tvMidSize = tvMidSize;
        this.tvMinSize = tvMinSize;
        this.tvPermission = tvPermission;
        this.permissionLayout = permissionLayout;
        this.overlayContainer = overlayContainer;
    }

    @NonNull
    public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root at once; with false, root only
        // supplies layout params and the caller adds the view.
        return ViewDataBinding.<BatteryInfoBinding>inflateInternal(inflater, R.layout.x23, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<BatteryInfoBinding>inflateInternal(inflater, R.layout.x23, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BatteryInfoBinding bind(@NonNull View view) {
        // Builds a binding over a view tree already inflated from x23, using the default
        // component, and casts it to this type.
        return (BatteryInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.x23);
    }
}
