/*
 * Concrete binding for a layout with no variables. It locates seven views by id plus the root
 * ConstraintLayout, hands them to InfoLayoutBinding, and after that only tracks whether a rebind
 * is pending. The constructor maps the views, clears the root's tag, stores the binding on the
 * root and calls invalidateAll, which schedules a binding pass. executeBindings then only clears
 * mDirtyFlags, because there is nothing to write to the views. mDirtyFlags is the state shared by
 * invalidateAll, hasPendingBindings and executeBindings, and every access to it holds the instance
 * lock.
 */
package app.ui.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public class InfoPanelBinding extends InfoLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slots run from 1 to 7,
   * which leaves slot 0 for the root ConstraintLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.kut, 1);
    sViewsWithIds.put(R.id.u07, 2);
    sViewsWithIds.put(R.id.ymw, 3);
    sViewsWithIds.put(R.id.wjl, 4);
    sViewsWithIds.put(R.id.ncp, 5);
    sViewsWithIds.put(R.id.p9d, 6);
    sViewsWithIds.put(R.id.n9d, 7);
  }

  public InfoPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 is one more than the highest slot, 7, so every id in sViewsWithIds fits in the
    // array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private InfoPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders the slots into the superclass's parameter order; for example, slot 3 (R.id.ymw)
    // goes first and slot 0 goes last. A localFieldCount of 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (RunningBorderView) bindings[2]
        , (ImageButton) bindings[7]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[6]
        , (FontScaleMarkView) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the root view's tag before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag bit 0x1, so hasPendingBindings reports true until executeBindings
      // runs.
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
    // The layout declares no variables, so any id is reported as set and the value is not stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no local fields registered, there is never a change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass. Afterwards hasPendingBindings returns false
      // until invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }
  // pending rebind flags; all bits set until the first binding pass
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
