package app.battery.usage.adapter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the battery home page (R.layout.irk, tag bat_home_ui_home_fragment): the battery
 * values, the used/level bar and the list of app usage. The binder mapper creates the
 * implementing class from the layout's tag.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull public final View barLevel;
  @NonNull public final View barUsed;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvChargeStatus;
  @NonNull public final TextView tvLevel;
  @NonNull public final TextView tvOpenPer;
  @NonNull public final TextView tvPerTips;
  @NonNull public final TextView tvPowerProfile;
  @NonNull public final TextView tvTechnology;
  @NonNull public final TextView tvTemperature;
  @NonNull public final TextView tvVoltage;

  /**
   * Takes the eleven views in the same order as the fields are declared. HomeFragmentBindingImpl
   * relies on that order when it passes array slots 1 to 11, so reordering the parameters means
   * reordering its casts too.
   */
  protected FragmentHomeBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, View barLevel, View barUsed, RecyclerView recyclerView,
      TextView tvChargeStatus, TextView tvLevel, TextView tvOpenPer, TextView tvPerTips,
      TextView tvPowerProfile, TextView tvTechnology, TextView tvTemperature, TextView tvVoltage) {
    super(bindingComponent, root, localFieldCount);
    this.barLevel = barLevel;
    this.barUsed = barUsed;
    this.recyclerView = recyclerView;
    this.tvChargeStatus = tvChargeStatus;
    this.tvLevel = tvLevel;
    this.tvOpenPer = tvOpenPer;
    this.tvPerTips = tvPerTips;
    this.tvPowerProfile = tvPowerProfile;
    this.tvTechnology = tvTechnology;
    this.tvTemperature = tvTemperature;
    this.tvVoltage = tvVoltage;
  }
}
