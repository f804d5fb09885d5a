/*
 * Gives typed access to the five views of a large native ad card, including a ViewGroup that holds
 * media, and inflates that layout. inflateInternal, given the default component, creates the
 * concrete subclass. That subclass's constructor passes the located views into the protected
 * constructor, which fills the final fields.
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
 * Binding of the large native ad card (R.layout.uqz). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class LargeNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewGroup mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * Stores each located view in its final field once the base class has taken the root and the
   * number of observed fields.
   */
  protected LargeNativeAdBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      TextView actionButton,
      View closeButton,
      ImageView logo,
      ViewGroup mediaContainer,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static LargeNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LargeNativeAdBinding>inflateInternal(inflater, R.layout.uqz, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LargeNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is left unattached, and its layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }
}
