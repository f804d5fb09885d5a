package app.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.view.ViewGroup;
import app.lib.core.databinding.ActivityAdBinding;
import app.ui.binding4.TaggedViews;

/** Binding of R.layout.bvl: the ad container (binding_1) and the loading view (binding_2). */
public class Layout1Binding extends ActivityAdBinding {
  private long mDirtyFlags = -1;

  public Layout1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, TaggedViews.map(root, 3));
  }

  private Layout1Binding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, (ViewGroup) views[1], (View) views[2]);
    adContainer.setTag(null);
    loadingView.setTag(null);
    root.setTag(null);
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
