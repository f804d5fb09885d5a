/*
 * Concrete binding for the in-app browser layout: it maps tagged views into an eight-slot array
 * and passes slots 1 to 7 to AdError2, where slot 6 becomes the error view's share button. It then
 * clears every mapped tag and requests a first rebind.
 */
package app.ui.binding.list;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Implementation of AdError2 for R.layout.aef: the root is the root argument, the views tagged binding_1..7 follow in constructor order. */
public class Layout2Binding extends AdError2 {
  private long mDirtyFlags = -1;

  public Layout2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private Layout2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (TextView) bindings[2],
        (View) bindings[3],
        (ProgressBar) bindings[4],
        (WebView) bindings[5],
        (View) bindings[6],
        (FrameLayout) bindings[7]);
    root.setTag(null);
    // Starts at 1 because slot 0 is not one of the passed views; the loop relies on the array's
    // length of eight and on every slot from 1 holding a view.
    for (int i = 1; i < bindings.length; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value marks pending work; executeBindings resets it.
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
