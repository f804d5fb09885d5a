package app.lib.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ad screen (R.layout.bvl): the ad's container and the loading view over it. The binder mapper
 * creates the implementing class from the layout's tag.
 */
public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup adContainer;

  @NonNull
  public final View loadingView;

  protected ActivityAdBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      ViewGroup adContainer, View loadingView) {
    super(bindingComponent, root, localFieldCount);
    this.adContainer = adContainer;
    this.loadingView = loadingView;
  }
}
