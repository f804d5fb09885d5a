/*
 * Binds the fragment layout's root NestedScrollView and four child views, found through viewIdMap,
 * and passes the children to FragmentBindingBase. Because it declares no variables or observable
 * fields, its dirty flags only track a pending rebind. Construction sets them to 1 and calls
 * requestRebind, and executeBindings resets them to 0 without updating any view.
 */
package app.battery.binding.mine.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.android.rich.mean.battery.R;

public class BatteryTabMineFragmentBinding extends FragmentBindingBase  {

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slots 1 to 4 in the array built by mapBindings; slot 0 is taken by the root view.
    viewIdMap.put(R.id.lcg, 1);
    viewIdMap.put(R.id.mog, 2);
    viewIdMap.put(R.id.v0t, 3);
    viewIdMap.put(R.id.qel, 4);
  }
  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView rootScrollView;


  public BatteryTabMineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 must be greater than the largest slot number, 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }
  private BatteryTabMineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes titleView, 2 contentFrame, 3 recyclerView and 1 the ImageView argument.
    // Reordering the slots without reordering the casts raises ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the plain tag on the root after mapping, and setRootTag then associates this binding
    // with the root.
    this.rootScrollView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // There are no variables, so a single bit records the whole pending state.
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
      // True is returned for any id, and the value is not kept.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never marks this binding dirty.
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
