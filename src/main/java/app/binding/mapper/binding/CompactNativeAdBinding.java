/*
 * Gives typed access to the five views of a compact native ad card and inflates that layout. Both
 * inflate methods hand the layout to ViewDataBinding.inflateInternal with the default component.
 * That call builds the concrete subclass, whose constructor passes the views it found into the
 * protected constructor here, which fills the final fields.
 */
package app.binding.mapper.binding;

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
 * Binding of the compact native ad card (R.layout.odn). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class CompactNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Takes views already located in the inflated tree. Each final field is assigned exactly once
   * here, after the base class has received the root and the count of observed fields.
   */
  protected CompactNativeAdBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      TextView actionButton,
      View closeButton,
      TextView desc,
      ImageView icon,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static CompactNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CompactNativeAdBinding>inflateInternal(inflater, R.layout.odn, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompactNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the card detached, so the caller must add its
    // root to a parent. The root's layout parameters are then not resolved against any parent.
    return inflate(inflater, null, false);
  }
}
