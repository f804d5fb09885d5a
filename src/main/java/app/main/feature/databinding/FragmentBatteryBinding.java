/*
 * Declares the battery animation page's binding: a Lottie animation, two text views and the
 * included title bar's binding. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores each reference once.
 */
package app.main.feature.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the battery animation page (R.layout.gu_). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class FragmentBatteryBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView progressText;

  /**
   * A nested binding rather than a view: the title bar comes from an included layout.
   */
  @NonNull
  public final DetailViewModel titleBar;

  protected FragmentBatteryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LottieAnimationView animationView,
      TextView countText,
      TextView progressText,
      DetailViewModel titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.animationView = animationView;
    this.countText = countText;
    this.progressText = progressText;
    this.titleBar = titleBar;
  }
}
