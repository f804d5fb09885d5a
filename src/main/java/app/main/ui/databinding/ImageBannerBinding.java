/*
 * Holds seven views of the image banner ad layout as public final fields for a concrete subclass
 * to fill. Callers obtain one through inflate, which inflates the layout and returns the binding
 * the data-binding component's mapper creates for it.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;

/**
 * Binding of the image banner ad layout (R.layout.wtt). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ImageBannerBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ViewGroup mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * localFieldCount comes from the subclass and sizes the observed-field slots in ViewDataBinding.
   */
  protected ImageBannerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View closeButton,
      TextView desc,
      ImageView icon,
      ImageView logo,
      LottieAnimationView lottieView,
      ViewGroup mediaContainer,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.desc = desc;
    this.icon = icon;
    this.logo = logo;
    this.lottieView = lottieView;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static ImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the returned binding is cast to
    // this type, so R.layout.wtt must map to a subclass of it.
    return ViewDataBinding.<ImageBannerBinding>inflateInternal(inflater, R.layout.wtt, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
