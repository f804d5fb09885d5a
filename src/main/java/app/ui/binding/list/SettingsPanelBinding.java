/*
 * Concrete binding for a panel layout with no variables. It finds eight views by id, reorders them
 * into FontScaleBaseBinding's constructor, and otherwise only tracks whether a rebind is pending.
 * The constructor clears the root's tag, stores the binding on the root and calls invalidateAll.
 * executeBindings later resets mDirtyFlags without touching any view. Every read and write of
 * mDirtyFlags holds the instance lock.
 */
package app.ui.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public class SettingsPanelBinding extends FontScaleBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dng, 1);
    sViewsWithIds.put(R.id.is4, 2);
    sViewsWithIds.put(R.id.u0v, 3);
    sViewsWithIds.put(R.id.al4, 4);
    sViewsWithIds.put(R.id.wrn, 5);
    sViewsWithIds.put(R.id.ljh, 6);
    sViewsWithIds.put(R.id.owa, 7);
    sViewsWithIds.put(R.id.qtp, 8);
  }

  public SettingsPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: one for the root plus one for each of the eight ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SettingsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order to match the superclass parameters; for example, slot
    // 4 (R.id.al4) goes first and slot 0 goes last. The three FontScaleTextView slots, 4, 5 and 1,
    // must stay in this order or the wrong text views end up in the fields.
    super(bindingComponent, root, 0
        , (FontScaleTextView) bindings[4]
        , (FontScaleButton) bindings[6]
        , (ImageButton) bindings[8]
        , (RunningBorderView) bindings[3]
        , (ImageView) bindings[7]
        , (FontScaleTextView) bindings[5]
        , (ImageView) bindings[2]
        , (FontScaleTextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the root's tag before setRootTag stores this binding there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit is enough because the layout has no variables or observed fields.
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
    // Any id is reported as set and the value is discarded, since the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With localFieldCount 0 nothing is observed, so no change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // The pass has no view updates to make. Clearing the flags makes hasPendingBindings false
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // pending rebind flags; all bits set until the first binding pass
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
