/*
 * Concrete binding for a layout with no variables. It finds a FrameLayout and a ProgressBar by id
 * and passes them to LoadingBaseBinding, with the root view itself as the ConstraintLayout. Its
 * only state is mDirtyFlags, which the constructor sets through invalidateAll and executeBindings
 * clears without writing to any view.
 */
package app.ui.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public class LoadingBinding extends LoadingBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.d7d, 1);
    sViewsWithIds.put(R.id.d74, 2);
  }

  public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 for the root, and slots 1 and 2 for the ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last argument is root cast directly rather than read from a slot. Root must therefore be
    // a ConstraintLayout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ProgressBar) bindings[2]
        , (ConstraintLayout) root
        );
    // Clears the root's tag, which setRootTag then fills with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit is enough because no variables or observed fields exist.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored, since the layout declares none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind. Resetting to 0 makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // pending rebind flags; all bits set until the first binding pass
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
