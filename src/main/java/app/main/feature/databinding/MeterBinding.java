/*
 * Declares the meter animation page's binding: its Lottie animation, the value text and the
 * included toolbar layout's binding. The constructor hands the binding component, root and field
 * count to ViewDataBinding, then stores each reference.
 */
package app.main.feature.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the meter animation page (R.layout.vwe). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class MeterBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView meterAnimation;

  @NonNull
  public final TextView meterValue;

  /**
   * Through this nested binding the page also reaches the toolbar's container under its other
   * names.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  protected MeterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LottieAnimationView meterAnimation,
      TextView meterValue,
      ToolbarLayoutBinding toolbarLayout) {
    super(bindingComponent, root, localFieldCount);
    this.meterAnimation = meterAnimation;
    this.meterValue = meterValue;
    this.toolbarLayout = toolbarLayout;
  }
}
