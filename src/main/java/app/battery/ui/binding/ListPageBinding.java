package app.battery.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a list page with an empty view (R.layout.ii3). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull
  public final View emptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  protected ListPageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      View emptyContainer,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
  }
}
