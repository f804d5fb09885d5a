/*
 * Binds a ConstraintLayout-rooted screen that includes a second layout, R.layout.xe3, whose own
 * binding is held in includedBinding. The public constructor first binds the included view it
 * finds by tag. It then maps the other views by id into eight slots and passes them, cast to their
 * types, to the superclass. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to includedBinding, so both layouts refresh together. A change
 * reported for local field 0 marks bit 0x1.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BR;
import app.ui.binding7.DetailViewModel;
import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

public class DetailBinding extends BaseDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array size matches the eight binding slots. The include is listed under slot 0, the
        // root, with empty name and index arrays, so slot 1 is filled by mapWithToolbar rather
        // than through this table.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {},
            new int[] {},
            new int[] {R.layout.xe3});
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are left for the root
        // and the included binding. For example, a view with R.id.kbo lands at index 5 and reaches
        // the superclass as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mul, 2);
        sViewsWithIds.put(R.id.v8t, 3);
        sViewsWithIds.put(R.id.t7z, 4);
        sViewsWithIds.put(R.id.kbo, 5);
        sViewsWithIds.put(R.id.oz1, 6);
        sViewsWithIds.put(R.id.fwe, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapWithToolbar(bindingComponent, root));
    }

    /**
     * The views by id, and at 1 the included toolbar (R.layout.xe3): bound on its own first, under
     * the tag its binder checks, so that the id lookup leaves its views alone.
     */
    private static Object[] mapWithToolbar(DataBindingComponent bindingComponent, View root) {
        // When no view carries the tag, included is null and slot 1 is set to null.
        View toolbar = root.findViewWithTag(NativeStringDecoder.decodeString(new byte[]{}, 80));
        DetailViewModel included = toolbar == null ? null : DetailViewModel.bind(toolbar);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The array has eight entries, so index 1 is in range; the constructor casts this slot to
        // DetailViewModel.
        bindings[1] = included;
        return bindings;
    }
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single field handled in onFieldChange. Each
        // slot is cast to the type the superclass expects, so the id table and these casts must
        // change together.
        super(bindingComponent, root, 1
            , (DetailViewModel) bindings[1]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        // initialize
        setContainedBinding(this.includedBinding);
        // Unlike the other views, the root comes from the parameter. Its tag is cleared after
        // mapping, and setRootTag then attaches this binding to it.
        this.rootLayout = (ConstraintLayout) root;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh bit in the flag mapping below. Assigning it, rather than
            // OR-ing it in, discards any narrower bits.
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, so callers waiting on this binding also
        // wait on the toolbar.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((DetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR.VALUE change id marks bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onViewModelChange(DetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR.VALUE: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read. No expressions are evaluated here; the
            // only work is executing the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle as this one.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): included layout
        flag 1 (0x2L): null
    flag mapping end*/
}
