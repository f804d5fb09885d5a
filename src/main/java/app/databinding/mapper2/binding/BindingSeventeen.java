/*
 * Binds an image item layout on BindingImageItemHolder with an image view and an action view;
 * TaggedViews.map supplies three slots in place of mapBindings, slots 1 and 2 go to the
 * superclass, their tags and the root's are cleared, and the binding is stored on the root. A
 * rebind only clears the dirty flag.
 */
package app.databinding.mapper2.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.feature.databinding.BindingImageItemHolder;

/** Implementation of BindingImageItemHolder for R.layout.b6t: the views tagged binding_1..2 follow in constructor order. */
public class BindingSeventeen extends BindingImageItemHolder {
  private long mDirtyFlags = -1;

  public BindingSeventeen(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root, 1 the image view, 2 the action view, matching the casts below.
    this(bindingComponent, root, app.ui.binding4.TaggedViews.map(root, 3));
  }

  private BindingSeventeen(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (View) bindings[2]);
    root.setTag(null);
    this.imageView.setTag(null);
    this.actionButton.setTag(null);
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
      // Clearing the flag is the whole rebind; no view changes.
      mDirtyFlags = 0;
    }
  }
}
