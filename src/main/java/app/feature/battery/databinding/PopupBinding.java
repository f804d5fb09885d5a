package app.feature.battery.databinding;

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
 * Binding of the popup native ad card (R.layout.xru) that app.ui.popup.view.PopupView renders. The
 * layout's binder mapper (app.databinding.battery.BatteryDataBinderMapper) creates the implementing
 * class from the layout's tag.
 */
public abstract class PopupBinding extends ViewDataBinding {
  @NonNull
  public final View closeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView iconView;

  protected PopupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View closeView, TextView titleView, TextView descView, TextView actionButton, ImageView iconView) {
    super(bindingComponent, root, localFieldCount);
    this.closeView = closeView;
    this.titleView = titleView;
    this.descView = descView;
    this.actionButton = actionButton;
    this.iconView = iconView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PopupBinding>inflateInternal(inflater, R.layout.xru, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
