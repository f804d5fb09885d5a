/*
 * Declares the views of the charging status layout R.layout.x8d and the entry points that create
 * its binding: both inflate methods pass the layout id and the default binding component to
 * inflateInternal, and bind wraps a view that was already inflated from that layout. The subclass
 * the mapper picks passes the title, body and banner container views to the constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the charging status layout R.layout.x8d: title, body and the banner container. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ChargingStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final FrameLayout bannerContainer;

    protected ChargingStatusBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView titleView, TextView bodyView, FrameLayout bannerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.bannerContainer = bannerContainer;
    }

    @NonNull
    public static ChargingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters and the caller adds
        // the root itself.
        return ViewDataBinding.<ChargingStatusBinding>inflateInternal(inflater, R.layout.x8d, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargingStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ChargingStatusBinding>inflateInternal(inflater, R.layout.x8d, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ChargingStatusBinding bind(@NonNull View view) {
        // The result is cast to this type; bind carries no @NonNull mark, unlike the inflate
        // methods.
        return (ChargingStatusBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.x8d);
    }
}
