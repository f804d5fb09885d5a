/*
 * Concrete binding for a list layout with a RecyclerView and a text view used as a button,
 * carrying no variables. mapBindings fills a three-slot array, and the private constructor casts
 * slots 1 and 2 into the base fields. It then clears their tags and registers itself on the root;
 * its dirty flags only record whether a rebind is pending.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import battery.ui.list.BatteryListBinding;

/** Binding of R.layout.qiu: the views tagged binding_1 (the list) and binding_2 (the clean button). */
public class Binding11 extends BatteryListBinding {
  private long mDirtyFlags = -1;

  public Binding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private Binding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 means the binding observes nothing, so onFieldChange has no slot to react
    // to and returns false.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
    root.setTag(null);
    this.recyclerView.setTag(null);
    this.createButton.setTag(null);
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
