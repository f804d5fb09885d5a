package app.battery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the selectable row layout (R.layout.c5v): a check icon and a title. The binder
 * mapper creates the implementing class from the layout's tag.
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected ItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      ImageView icon, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
