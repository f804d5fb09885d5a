package app.main.feature.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the launch screen layout (R.layout.v7u); the screen reads no view through it. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BatteryLaunchBinding extends ViewDataBinding {
  protected BatteryLaunchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
