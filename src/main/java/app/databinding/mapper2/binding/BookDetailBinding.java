/*
 * Holds the seven views of a layout as final non-null fields. A concrete subclass finds the views
 * and passes them to the protected constructor, which hands the component, root and local field
 * count to ViewDataBinding and stores each view unchanged.
 */
package app.databinding.mapper2.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the recycled-items category grid (R.layout.m2j). The binder mapper creates the implementing class from the layout's tag.
 */
public abstract class BookDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View selectAllView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The views arrive in field order. Swapping two of the same type, such as two TextViews or two
   * Views, still compiles but binds the wrong view.
   */
  protected BookDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      TextView countText,
      View emptyView,
      View footerView,
      RecyclerView recyclerView,
      View selectAllView,
      TextView subtitleView,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.countText = countText;
    this.emptyView = emptyView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.selectAllView = selectAllView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
