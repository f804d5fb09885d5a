package app.lib.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the ad screen (R.layout.bvl) of com.ads.baidu.AdActivity: the ad's container and the
 * loading view over it. The layout's binder mapper (app.ui.core.AdError2) creates the implementing
 * class (app.ui.databinding.Layout1Binding) from the layout's tag.
 */
public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View loadingView;

  protected ActivityAdBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      FrameLayout adContainer, View loadingView) {
    super(bindingComponent, root, localFieldCount);
    this.adContainer = adContainer;
    this.loadingView = loadingView;
  }
}
