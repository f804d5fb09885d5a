/*
 * Holds the native ad card's views as final fields and offers static inflate methods. inflate goes
 * through ViewDataBinding.inflateInternal with the default binding component, which inflates
 * R.layout.hxn and gets the implementing subclass from the binder mapper. That subclass then fills
 * these fields.
 */
package app.binding.mapper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the clickable native ad card (R.layout.hxn). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ClickableNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewGroup mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * The fields are final, so a subclass must pass all seven views here. bindingComponent, root and
   * localFieldCount go to ViewDataBinding unchanged.
   */
  protected ClickableNativeAdBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      TextView actionButton,
      View clickArea,
      View closeButton,
      TextView desc,
      ImageView logo,
      ViewGroup mediaContainer,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.clickArea = clickArea;
    this.closeButton = closeButton;
    this.desc = desc;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static ClickableNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast target is ClickableNativeAdBinding, so the binder mapper must return a subclass of
    // it for R.layout.hxn.
    return ViewDataBinding.<ClickableNativeAdBinding>inflateInternal(inflater, R.layout.hxn, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClickableNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The card's root layout params are therefore
    // not resolved against any parent until the card is added to one.
    return inflate(inflater, null, false);
  }
}
