package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.ui.binding.EventNameBinding;

/**
 * Implementation of EventNameBinding for R.layout.uvu: the views tagged binding_1..3 follow in
 * constructor order (a view the layout does not hold yet stays null).
 */
public class Binding17 extends EventNameBinding {
  private long mDirtyFlags = -1;

  public Binding17(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private Binding17(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (View) bindings[2],
        (EditText) bindings[3]);
    root.setTag(null);
    if (this.cancelButton != null) {
      this.cancelButton.setTag(null);
    }
    if (this.confirmButton != null) {
      this.confirmButton.setTag(null);
    }
    if (this.eventNameInput != null) {
      this.eventNameInput.setTag(null);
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
