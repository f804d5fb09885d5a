/*
 * Binds an AdError2 layout with four tracked views: TaggedViews.map supplies five slots, slots 1
 * to 4 go to the superclass in order, the tags of the root and the four views are cleared and the
 * binding is stored on the root. No variables exist, so a rebind only resets the dirty flag.
 */
package app.databinding.mapper2.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.main.feature.databinding.AdError2;

/** Implementation of AdError2 for R.layout.kfd: the views tagged binding_1..4 follow in constructor order. */
public class BindingThree extends AdError2 {
  private long mDirtyFlags = -1;

  public BindingThree(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root, 1 to 3 plain views, 4 a TextView, matching the casts below.
    this(bindingComponent, root, app.ui.binding4.TaggedViews.map(root, 5));
  }

  private BindingThree(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[1],
        (View) bindings[2],
        (View) bindings[3],
        (TextView) bindings[4]);
    // These fields were set by the superclass from slots 1 to 4, so clearing follows the super
    // call.
    root.setTag(null);
    this.btnAction.setTag(null);
    this.fragmentContainer.setTag(null);
    this.ivClose.setTag(null);
    this.tvResult.setTag(null);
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
