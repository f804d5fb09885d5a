package app.main.feature.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the clean-result screen (R.layout.kfd): result text, action and close buttons, and a container for a routed fragment. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class AdError2 extends ViewDataBinding {
  @NonNull
  public final View btnAction;

  @NonNull
  public final View fragmentContainer;

  @NonNull
  public final View ivClose;

  @NonNull
  public final TextView tvResult;

  protected AdError2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View btnAction,
      View fragmentContainer,
      View ivClose,
      TextView tvResult) {
    super(bindingComponent, root, localFieldCount);
    this.btnAction = btnAction;
    this.fragmentContainer = fragmentContainer;
    this.ivClose = ivClose;
    this.tvResult = tvResult;
  }
}
