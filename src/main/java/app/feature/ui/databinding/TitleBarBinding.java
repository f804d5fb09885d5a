package app.feature.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the title bar view's layout (R.layout.oww): its background, the back and right icons and the
 * title. The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final View contentBackground;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView rightIcon;

  protected TitleBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View contentBackground, ImageView leftIcon, TextView titleText, ImageView rightIcon) {
    super(bindingComponent, root, localFieldCount);
    this.contentBackground = contentBackground;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
  }
}
