/*
 * Binds a BookDetailBinding layout with seven tracked views: TaggedViews.map supplies eight slots,
 * slots 1 to 7 go to the superclass in order, the tags of the root and all seven views are cleared
 * and the binding is stored on the root. With no variables, each rebind only resets the dirty
 * flag.
 */
package app.databinding.mapper2.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Implementation of BookDetailBinding for R.layout.m2j: the views tagged binding_1..7 follow in constructor order. */
public class BindingTwelve extends BookDetailBinding {
  private long mDirtyFlags = -1;

  public BindingTwelve(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 is the root and 1 to 7 are the views cast below.
    this(bindingComponent, root, app.ui.binding4.TaggedViews.map(root, 8));
  }

  private BindingTwelve(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the superclass parameters: 1, 6 and 7 are TextViews, 4 the
    // RecyclerView, the rest plain views.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (View) bindings[2],
        (View) bindings[3],
        (RecyclerView) bindings[4],
        (View) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    root.setTag(null);
    this.countText.setTag(null);
    this.emptyView.setTag(null);
    this.footerView.setTag(null);
    this.recyclerView.setTag(null);
    this.selectAllView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
