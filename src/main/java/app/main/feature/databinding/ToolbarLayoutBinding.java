package app.main.feature.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import app.ui.binding7.DetailViewModel;

/**
 * The included toolbar layout (R.layout.xe3, {@link DetailViewModel}) under the names some pages use
 * for its container: appBarContainer, appBarLayout and titleBarLayout are the same view as container.
 */
public abstract class ToolbarLayoutBinding extends DetailViewModel {
  @NonNull
  public final ViewGroup appBarContainer;

  @NonNull
  public final ViewGroup appBarLayout;

  @NonNull
  public final ViewGroup titleBarLayout;

  protected ToolbarLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      ViewGroup container,
      Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount, container, toolbar);
    this.appBarContainer = container;
    this.appBarLayout = container;
    this.titleBarLayout = container;
  }
}
