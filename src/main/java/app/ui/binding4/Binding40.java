/*
 * Hands a single container view to the BatteryLaunchBinding superclass, clears its tag and the
 * root's, then attaches the binding to the root. No variables or observed fields exist, so a
 * rebind only resets the dirty flag.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.feature.databinding.BatteryLaunchBinding;

/**
 * Implementation of BatteryLaunchBinding for R.layout.v7u: the container is the view tagged binding_1.
 */
public class Binding40 extends BatteryLaunchBinding {
  private long mDirtyFlags = -1;

  public Binding40(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of two gives slots 0 and 1; the container comes from slot 1.
    this(bindingComponent, root, TaggedViews.map(root, 2));
  }

  private Binding40(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to ViewGroup, so a view of another type there throws ClassCastException.
    super(bindingComponent, root, 0, (ViewGroup) bindings[1]);
    root.setTag(null);
    // Not guarded, so the container must be present.
    container.setTag(null);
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
      // Nothing is bound, so running only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
