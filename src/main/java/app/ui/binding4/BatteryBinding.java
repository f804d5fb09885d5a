package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.main.feature.databinding.ToolbarLayoutBinding;

/**
 * Binding of the flow's result page (R.layout.u3j): its toolbar and the two containers the page's cards fill.
 * The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BatteryBinding extends ViewDataBinding {
  @NonNull
  public final ViewGroup firstAdContainer;

  @NonNull
  public final ViewGroup secondAdContainer;

  @NonNull
  public final ToolbarLayoutBinding titleBar;

  protected BatteryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      ViewGroup firstAdContainer, ViewGroup secondAdContainer, ToolbarLayoutBinding titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.firstAdContainer = firstAdContainer;
    this.secondAdContainer = secondAdContainer;
    this.titleBar = titleBar;
  }
}
