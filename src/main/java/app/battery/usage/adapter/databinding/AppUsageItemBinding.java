package app.battery.usage.adapter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one app-usage row (R.layout.tbp, tag bat_home_ui_home_adapter): icon, label and
 * usage time. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class AppUsageItemBinding extends ViewDataBinding {
  @NonNull public final ImageView icon;
  @NonNull public final TextView label;
  @NonNull public final TextView time;

  protected AppUsageItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, ImageView icon, TextView label, TextView time) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
    this.time = time;
  }
}
