package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.main.feature.databinding.ToolbarLayoutBinding;
import app.ui.binding7.DetailViewModel;
import com.android.rich.mean.battery.R;

/**
 * Implementation of ListBinding2 for R.layout.bpo: the views tagged binding_1..2 follow in
 * constructor order; an included toolbar layout (R.layout.xe3) stands, untagged, as the root's child at its slot
 * and is bound on its own. A view the layout does not hold yet stays null.
 */
public class Binding15 extends ListBinding2 {
  private long mDirtyFlags = -1;

  public Binding15(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, views(root));
  }

  private static Object[] views(View root) {
    View include0 = TaggedViews.childAt(root, 0);
    Object[] views = TaggedViews.map(root, 3, include0);
    views[1] = include0 == null ? null : DetailViewModel.bind(include0);
    return views;
  }

  private Binding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ToolbarLayoutBinding) bindings[1],
        (RecyclerView) bindings[2]);
    root.setTag(null);
    if (this.recyclerView != null) {
      this.recyclerView.setTag(null);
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
