package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.battery.boost.binding.BatteryHistoryBinding;
import app.main.feature.databinding.ToolbarLayoutBinding;
import app.ui.binding7.DetailViewModel;

/**
 * Implementation of BatteryHistoryBinding for R.layout.i_0: the views tagged binding_1..6 follow in
 * constructor order; an included toolbar layout (R.layout.xe3) stands, untagged, as the root's child at its slot
 * and is bound on its own. A view the layout does not hold yet stays null.
 */
public class Binding45 extends BatteryHistoryBinding {
  private long mDirtyFlags = -1;

  public Binding45(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, views(root));
  }

  private static Object[] views(View root) {
    View include0 = TaggedViews.childAt(root, 0);
    Object[] views = TaggedViews.map(root, 7, include0);
    views[1] = include0 == null ? null : DetailViewModel.bind(include0);
    return views;
  }

  private Binding45(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ToolbarLayoutBinding) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (View) bindings[4],
        (RecyclerView) bindings[5],
        (TextView) bindings[6]);
    root.setTag(null);
    if (this.loadingIcon != null) {
      this.loadingIcon.setTag(null);
    }
    if (this.percentText != null) {
      this.percentText.setTag(null);
    }
    if (this.progressContainer != null) {
      this.progressContainer.setTag(null);
    }
    if (this.recyclerView != null) {
      this.recyclerView.setTag(null);
    }
    if (this.statusText != null) {
      this.statusText.setTag(null);
    }
    if (this.appBar != null) {
      setContainedBinding(this.appBar);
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
