package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.battery.ui.binding.ListPageBinding;

/**
 * Implementation of ListPageBinding for R.layout.ii3: the views tagged binding_1..2 follow in
 * constructor order (a view the layout does not hold yet stays null).
 */
public class LayoutBinding58 extends ListPageBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding58(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private LayoutBinding58(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (RecyclerView) bindings[2]);
    root.setTag(null);
    if (this.emptyContainer != null) {
      this.emptyContainer.setTag(null);
    }
    if (this.recyclerView != null) {
      this.recyclerView.setTag(null);
    }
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
