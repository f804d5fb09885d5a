/*
 * Concrete binding for a layout whose root holds an ad container and a loading view: the public
 * constructor collects the tagged views, and the private one hands them to the ActivityAdBinding
 * base, clears their tags and requests a first rebind, which only clears the dirty flag.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.lib.core.databinding.ActivityAdBinding;

/** Implementation of ActivityAdBinding for R.layout.bvl: the ad container and the loading view, tagged binding_1 and binding_2. */
public class Layout1Binding extends ActivityAdBinding {
  private long mDirtyFlags = -1;

  public Layout1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a three-slot array indexed by each view's binding tag;
    // slot 0 is the root's, and slots 1 and 2 go to the base class as container and loading view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private Layout1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (View) bindings[2]);
    root.setTag(null);
    adContainer.setTag(null);
    loadingView.setTag(null);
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
