/*
 * Binds R.layout.u3j to a BatteryBinding with two ad containers and a nested toolbar binding. The
 * public constructor builds a three-slot view array with TaggedViews.map, passing it the root's
 * first child. The private constructor reads the containers from slots 1 and 2 and binds that same
 * child through DetailViewModel.bind as titleBar. No variables or observed fields exist, so a
 * rebind only clears the dirty flag.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.view.ViewGroup;
import app.main.feature.databinding.ToolbarLayoutBinding;
import app.ui.binding7.DetailViewModel;

/**
 * Implementation of BatteryBinding for R.layout.u3j: the included toolbar (R.layout.xe3) is the root's first
 * child, the two containers are tagged binding_1 and binding_2.
 */
public class LayoutBinding68 extends BatteryBinding {
  private long mDirtyFlags = -1;

  public LayoutBinding68(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, TaggedViews.map(root, 3, TaggedViews.childAt(root, 0)));
  }

  private LayoutBinding68(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0, (ViewGroup) views[1], (ViewGroup) views[2],
        (ToolbarLayoutBinding) DetailViewModel.bind(TaggedViews.childAt(root, 0)));
    firstAdContainer.setTag(null);
    secondAdContainer.setTag(null);
    // Registers titleBar as a contained binding, making this binding its containing binding.
    setContainedBinding(titleBar);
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
