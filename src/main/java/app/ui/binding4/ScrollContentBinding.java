/*
 * Binds a layout rooted at a NestedScrollView that holds a FrameLayout, a TextView and a
 * RecyclerView. Views are mapped by id into four slots and passed, cast to their types, to
 * BaseScrollBinding. There are no includes, no variables and no observed fields, so binding only
 * clears the single dirty flag 0x1 that invalidateAll sets.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.rich.mean.battery.R;

public class ScrollContentBinding extends BaseScrollBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's view goes to the slot given; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uuc, 1);
        sViewsWithIds.put(R.id.ov7, 2);
        sViewsWithIds.put(R.id.a5h, 3);
    }
    // views
    @NonNull
    private final NestedScrollView scrollRoot;

    public ScrollContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the ids above: slot 1 is cast to FrameLayout, 2 to TextView and 3
        // to RecyclerView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // initialize
        this.scrollRoot = (NestedScrollView) root;
        // The root is taken from the parameter and cast to NestedScrollView, so this binding fits
        // only a layout with that root. Its tag is cleared after mapping.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once all fields are set, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
