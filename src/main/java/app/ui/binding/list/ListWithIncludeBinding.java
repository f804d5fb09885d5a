/*
 * Concrete binding for a list screen whose hierarchy holds an included header layout, a
 * swipe-refresh container and a recycler view. The constructor maps four slots, passes them up to
 * RefreshListBinding, and marks itself as the container of the included IncludedHeaderBinding.
 * Invalidation, pending-binding checks, the lifecycle owner and executeBindings are each forwarded
 * to headerBinding, so the two bindings behave as one unit. Every method that touches mDirtyFlags
 * holds the instance lock while doing so.
 */
package app.ui.binding.list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.BR;
import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

public class ListWithIncludeBinding extends RefreshListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 4 matches the count passed to mapBindings. setIncludes for slot 0 means the include
    // carrying the tag string from NativeStringDecoder, inside the root, becomes the binding in
    // slot 1, built from R.layout.sbp.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] { NativeStringDecoder.decodeString(new byte[] {36,65,52,74,29,79,60,-18,-95,-72,-2,56,21,45,61,-59,55}, 61) },
        new int[] { 1 },
        new int[] { R.layout.sbp });
    // Slots 2 and 3 hold the views found by id; slot 0 is the root and slot 1 is the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.a2q, 2);
    sViewsWithIds.put(R.id.df5, 3);
  }

  public ListWithIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListWithIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because the header binding takes local field 0.
    super(bindingComponent, root, 1
        , (IncludedHeaderBinding) bindings[1]
        , (XSwipeRefreshLayout) bindings[2]
        , (XRecyclerView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // This call must come after super, which assigns headerBinding. It marks this binding as the
    // header's container, so a rebind the header requests is scheduled through this binding.
    setContainedBinding(this.headerBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2 and leaves bit 0x1 for header changes reported by onChildFieldChange. It then
      // invalidates the header too, so both bindings rebind together.
      mDirtyFlags = 0x2L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the header also counts as pending here.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on after the base class stores it, so the included layout shares this
    // binding's lifecycle owner.
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the header binding; any other localFieldId falls through to false.
        return onChildFieldChange((IncludedHeaderBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChildFieldChange(IncludedHeaderBinding childBinding, int fieldId) {
    // Only BR._all marks the header dirty. For example, mDirtyFlags 0 becomes 0x1 and true is
    // returned to signal that a rebind is needed. Any other fieldId returns false and leaves the
    // flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the header runs, so a change reported during the header's pass
      // sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings as part of this pass.
    executeBindingsOn(headerBinding);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headerBinding
      flag 1 (0x2L): null
    flag mapping end*/
}
