/*
 * Hands the title bar's background, two icons and title text to the TitleBarBinding superclass,
 * clears their tags and attaches the binding to the root. No variables or observed fields exist,
 * so a rebind only resets the dirty flag.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.TextView;
import app.feature.ui.databinding.TitleBarBinding;

/** Implementation of TitleBarBinding for R.layout.oww: the views tagged binding_1..4 in constructor order. */
public class Binding27 extends TitleBarBinding {
  private long mDirtyFlags = -1;

  public Binding27(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Delegates so the view array is built inside the argument list, since the superclass
    // constructor must run first.
    this(bindingComponent, root, TaggedViews.map(root, 5));
  }

  private Binding27(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slots 2 and 4 are cast to ImageView and slot 3 to TextView; a slot holding another view type
    // throws ClassCastException here.
    super(bindingComponent, root, 0, (View) views[1], (ImageView) views[2], (TextView) views[3], (ImageView) views[4]);
    // No null checks, so all four views must be present.
    contentBackground.setTag(null);
    leftIcon.setTag(null);
    titleText.setTag(null);
    rightIcon.setTag(null);
    root.setTag(null);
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
