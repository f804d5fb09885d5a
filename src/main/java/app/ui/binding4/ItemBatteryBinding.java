/*
 * Holds the icon, action button, title and description of the page row layout R.layout.byh, filled
 * in by the subclass the binder mapper picks, and provides the ways to obtain it. The two inflate
 * methods build a new root from R.layout.byh, the second with no parent and without attaching;
 * bind wraps a root that was already inflated. Each goes through the default binding component.
 */
package app.ui.binding4;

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
 * Binding of the page row layout R.layout.byh. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemBatteryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    /**
     * Typed as TextView, so the action button is a text view rather than a Button.
     */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    protected ItemBatteryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, ImageView iconView, TextView actionButton, TextView titleView, TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @NonNull
    public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBatteryBinding>inflateInternal(inflater, R.layout.byh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the caller adds the returned root to
        // its parent.
        return ViewDataBinding.<ItemBatteryBinding>inflateInternal(inflater, R.layout.byh, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBatteryBinding bind(@NonNull View view) {
        return (ItemBatteryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.byh);
    }
}
