package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.view.common.databinding.ActionCardBinding;

/**
 * Implementation of ActionCardBinding for R.layout.y78: the views tagged binding_1..4 follow in
 * constructor order (a view the layout does not hold yet stays null).
 */
public class Binding26 extends ActionCardBinding {
  private long mDirtyFlags = -1;

  public Binding26(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private Binding26(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (View) bindings[4]);
    root.setTag(null);
    if (this.container != null) {
      this.container.setTag(null);
    }
    if (this.backIcon != null) {
      this.backIcon.setTag(null);
    }
    if (this.titleText != null) {
      this.titleText.setTag(null);
    }
    if (this.actionView != null) {
      this.actionView.setTag(null);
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
