/*
 * Declares the native ad view's binding and two ways to inflate it. Both inflate methods go
 * through ViewDataBinding.inflateInternal with the default component, which builds the bound
 * implementation for the layout. The constructor only stores the seven views it is given.
 */
package app.main.feature.databinding;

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
 * Binding of the native ad view (R.layout.g5y). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class NativeAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewGroup mediaContainer;

  @NonNull
  public final TextView title;

  protected NativeAdBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      TextView actionButton,
      View close,
      TextView desc,
      ImageView icon,
      ImageView logo,
      ViewGroup mediaContainer,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<NativeAdBinding>inflateInternal(inflater, R.layout.g5y, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached, and the layout root's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }
}
