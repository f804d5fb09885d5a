package app.binding.mapper.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.mapper.binding.LargeNativeAdBinding;

/** Implementation of LargeNativeAdBinding for R.layout.uqz: the views tagged binding_1..5 follow in constructor order. */
public class Layout3Binding extends LargeNativeAdBinding {
  private long mDirtyFlags = -1;

  public Layout3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private Layout3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (View) bindings[2],
        (ImageView) bindings[3],
        (ViewGroup) bindings[4],
        (TextView) bindings[5]);
    root.setTag(null);
    this.actionButton.setTag(null);
    this.closeButton.setTag(null);
    this.logo.setTag(null);
    this.mediaContainer.setTag(null);
    this.title.setTag(null);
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
