package app.main.battery.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the picture row layout (R.layout.bf5). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemBatteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ItemBatteryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }
}
