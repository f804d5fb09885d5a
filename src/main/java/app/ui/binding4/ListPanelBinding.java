/*
 * Binds a panel with a RecyclerView, an action card and a TextView under a ConstraintLayout root.
 * The constructor maps views into four slots by id and passes them, cast to their types, to
 * ListBinding. The layout has no includes and no observed fields, so onFieldChange always reports
 * no change and executeBindings only clears the dirty bit. invalidateAll sets the single flag,
 * 0x1, and asks for a rebind.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.rich.mean.battery.R;
import com.norlevo.ActionCardView;

public class ListPanelBinding extends ListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 receive the views with these ids; slot 0 holds the root, which the
        // constructor reads back from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tyh, 1);
        sViewsWithIds.put(R.id.sqg, 2);
        sViewsWithIds.put(R.id.rkd, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ListPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ActionCardView) bindings[1]
            , (TextView) bindings[2]
            );
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any earlier bits; requestRebind then schedules executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is all a rebind does;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
