/*
 * Binds a popup layout that has no variables. The public constructor gathers the tagged views,
 * hands five of them to PopupBinding and marks the binding dirty. mDirtyFlags is the only state
 * and is guarded by the object's lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.battery.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.feature.battery.databinding.PopupBinding;
import app.ui.binding4.TaggedViews;

/**
 * Implementation of PopupBinding for R.layout.xru, which app.databinding.battery.BatteryDataBinderMapper
 * creates from the layout's tag: the views tagged binding_1..5 follow in constructor order.
 */
public class BatteryViewBinding extends PopupBinding {
  /**
   * Starts at -1, which is nonzero, so hasPendingBindings reports true from construction on.
   */
  private long mDirtyFlags = -1;

  public BatteryViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for six slots; the private constructor reads slots 1 to 5, in PopupBinding's parameter
    // order.
    this(bindingComponent, root, TaggedViews.map(root, 6));
  }

  private BatteryViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (ImageView) bindings[5]);
    root.setTag(null);
    // Stores this binding as the root's tag after the old tag is cleared, so the binding can later
    // be fetched from the root view.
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
