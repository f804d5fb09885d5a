/*
 * Holds three views of the simple banner ad layout for a concrete subclass to fill; inflate
 * inflates the layout and returns the binding created for it.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the simple banner ad layout (R.layout.phx). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class SimpleBannerBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewGroup mediaContainer;

  /**
   * localFieldCount comes from the subclass and sizes the observed-field slots in ViewDataBinding.
   */
  protected SimpleBannerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View closeButton,
      ImageView logo,
      ViewGroup mediaContainer) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
  }

  @NonNull
  public static SimpleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the result is cast to this type,
    // so R.layout.phx must map to a subclass of it.
    return ViewDataBinding.<SimpleBannerBinding>inflateInternal(inflater, R.layout.phx, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
