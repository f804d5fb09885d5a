package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.ui.databinding.DateTimeToggleBinding;

/**
 * Implementation of DateTimeToggleBinding for R.layout.aa3: the views tagged binding_1..5 follow in
 * constructor order (a view the layout does not hold yet stays null).
 */
public class Binding18 extends DateTimeToggleBinding {
  private long mDirtyFlags = -1;

  public Binding18(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private Binding18(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (ViewGroup) bindings[2],
        (TextView) bindings[3],
        (CompoundButton) bindings[4],
        (View) bindings[5]);
    root.setTag(null);
    if (this.clearButton != null) {
      this.clearButton.setTag(null);
    }
    if (this.pickerContainer != null) {
      this.pickerContainer.setTag(null);
    }
    if (this.titleText != null) {
      this.titleText.setTag(null);
    }
    if (this.toggle != null) {
      this.toggle.setTag(null);
    }
    if (this.toggleButton != null) {
      this.toggleButton.setTag(null);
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
