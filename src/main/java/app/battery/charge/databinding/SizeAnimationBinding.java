/*
 * Holds the clean size animation page's views as final fields, set once by a subclass's
 * constructor: two Lottie animation views, the size text and the toolbar. The toolbar field is
 * typed DetailViewModel, so it holds whatever object the subclass passes for that slot.
 */
package app.battery.charge.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the clean size animation page (R.layout.x2c). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class SizeAnimationBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView frameAnimation;

  @NonNull
  public final LottieAnimationView loopAnimation;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final DetailViewModel toolbarLayout;

  protected SizeAnimationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LottieAnimationView frameAnimation,
      LottieAnimationView loopAnimation,
      TextView sizeText,
      DetailViewModel toolbarLayout) {
    // The fields are final, so every view must be passed in here. The base class receives
    // bindingComponent, root and localFieldCount unchanged.
    super(bindingComponent, root, localFieldCount);
    this.frameAnimation = frameAnimation;
    this.loopAnimation = loopAnimation;
    this.sizeText = sizeText;
    this.toolbarLayout = toolbarLayout;
  }
}
