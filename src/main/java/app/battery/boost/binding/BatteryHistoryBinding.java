/*
 * Holds the battery history page's views as final fields, filled once by a subclass's constructor
 * from the views it finds in the inflated layout. The toolbar comes in as its own nested binding,
 * so its views are reached through appBar rather than directly.
 */
package app.battery.boost.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.main.feature.databinding.ToolbarLayoutBinding;

/**
 * Binding of the battery history page (R.layout.i_0). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BatteryHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding appBar;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final View progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * Passes bindingComponent, root and localFieldCount up unchanged to ViewDataBinding. All six
   * views must be ready before this call, since the fields are final and set only here.
   */
  protected BatteryHistoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      ToolbarLayoutBinding appBar,
      ImageView loadingIcon,
      TextView percentText,
      View progressContainer,
      RecyclerView recyclerView,
      TextView statusText) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.loadingIcon = loadingIcon;
    this.percentText = percentText;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }
}
