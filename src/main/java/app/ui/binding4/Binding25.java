/*
 * Hands the layout's title bar, list, slider and sheet views to the BrightnessBinding superclass,
 * clears their tags and attaches the binding to the root. No variables or observed fields exist,
 * so a rebind only resets the dirty flag.
 */
package app.ui.binding4;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Implementation of BrightnessBinding for R.layout.kz7: the views tagged binding_1..4 in constructor order. */
public class Binding25 extends BrightnessBinding {
  private long mDirtyFlags = -1;

  public Binding25(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Delegates so the view array is built inside the argument list, because Java requires the
    // superclass constructor to run first.
    this(bindingComponent, root, TaggedViews.map(root, 5));
  }

  private Binding25(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot 0 of the five-entry array is not used here; slots 1 to 4 fill the superclass fields in
    // this order.
    super(bindingComponent, root, 0, (com.evtelin.TitleBar) views[1],
        (androidx.recyclerview.widget.RecyclerView) views[2], (app.brightness2.ScaleSlider) views[3],
        (app.brightness2.ScaleSheet) views[4]);
    // These calls have no null checks, so all four views must be present.
    titleBar.setTag(null);
    recyclerView.setTag(null);
    slider.setTag(null);
    sheet.setTag(null);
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
      // With nothing to bind, running just marks the binding clean, so hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}
