package com.clean.main.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.main.feature.databinding.ToolbarLayoutBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the boost page (R.layout.xmt): its toolbar, the animation and the icon of the app being
 * stopped. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class AppScanBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ToolbarLayoutBinding titleBar;

  protected AppScanBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      LottieAnimationView lottieView, ImageView iconView, ToolbarLayoutBinding titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.lottieView = lottieView;
    this.iconView = iconView;
    this.titleBar = titleBar;
  }
}
