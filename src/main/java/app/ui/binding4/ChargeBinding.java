package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.ui.binding7.DetailViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the network speed page's layout R.layout.oie: the included toolbar, the animation, the
 * amount, title and status texts and the container of the probe list (R.id.edb). The binder mapper
 * creates the implementing class ({@link LayoutBinding71}) from the layout's tag.
 */
public abstract class ChargeBinding extends ViewDataBinding {
  @NonNull
  public final DetailViewModel toolbarInclude;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout container;

  protected ChargeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      DetailViewModel toolbarInclude, LottieAnimationView animationView, TextView amountText,
      TextView titleText, TextView statusText, FrameLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.animationView = animationView;
    this.amountText = amountText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.container = container;
  }
}
