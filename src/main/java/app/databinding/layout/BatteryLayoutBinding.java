/*
 * Declares the abstract binding for one battery layout and exposes its five views as final fields
 * that a concrete subclass passes up through the constructor. Each inflate overload fills in
 * defaults and ends in inflateInternal with R.layout.c9u. bind attaches the same binding to a view
 * that is already inflated. The shorter overloads take DataBindingUtil's default component.
 */
package app.databinding.layout;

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

public abstract class BatteryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  /**
   * Parameters arrive as statusIcon, statusText, chargeIcon, not in field order, so callers must
   * pass views in exactly this sequence or same-typed fields get swapped.
   */
  public BatteryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryIcon, TextView batteryText, ImageView statusIcon, TextView statusText,
      ImageView chargeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIcon = batteryIcon;
    this.batteryText = batteryText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.chargeIcon = chargeIcon;
  }

  @NonNull
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatteryLayoutBinding>inflateInternal(inflater, R.layout.c9u, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BatteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, and layout params
    // from a container are not applied to it.
    return ViewDataBinding.<BatteryLayoutBinding>inflateInternal(inflater, R.layout.c9u, null, false, component);
  }

  public static BatteryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given layout c9u, so the cast assumes the view was inflated from that
    // layout.
    return (BatteryLayoutBinding)bind(component, view, R.layout.c9u);
  }
}
