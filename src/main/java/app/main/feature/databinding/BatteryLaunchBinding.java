package app.main.feature.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the flow host's layout (R.layout.v7u): the container that shows the page's steps and its result. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BatteryLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup container;

  protected BatteryLaunchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      ViewGroup container) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }
}
