/*
 * Binds the item layout's root ConstraintLayout and four child views, found through viewIdMap, and
 * passes the children to the MineItemBindingBase constructor. No variables or observable fields
 * are declared, so the dirty flags only record whether a rebind is pending. The constructor sets
 * them to 1 and requests a rebind, and executeBindings clears them without touching any view.
 */
package app.battery.binding.mine.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.android.rich.mean.battery.R;

public class BatMineAdapterItemBinding extends MineItemBindingBase  {

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each id gets a slot from 1 to 4 in the array filled by mapBindings; slot 0 holds the root.
    viewIdMap.put(R.id.vqf, 1);
    viewIdMap.put(R.id.iqq, 2);
    viewIdMap.put(R.id.y2h, 3);
    viewIdMap.put(R.id.ahr, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


  public BatMineAdapterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the bindings array size, and it must exceed the highest slot, 4, in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }
  private BatMineAdapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are cast in constructor order: 3, 1, 4, 2. The view with id R.id.y2h (slot 3)
    // therefore becomes the first TextView. A mismatched slot raises ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag on the root after mapping, and setRootTag then links this binding to
    // the root view.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because no variable has a flag of its own.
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
    boolean variableSet = true;
      // Reports every variable id as accepted without storing anything.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
