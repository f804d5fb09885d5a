/*
 * Binds a fragment layout with a FrameLayout root and one RecyclerView. The public constructor
 * collects both into a two-slot array by view id, and the private constructor passes the list view
 * to FragmentBindingBase. mDirtyFlags holds one dirty bit: invalidateAll sets it, executeBindings
 * clears it without changing any view, and hasPendingBindings reads it, each under a lock on the
 * binding.
 */
package app.databinding.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.rich.mean.battery.R;

public class BatHomeFragmentBinding extends FragmentBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView with id R.id.q1c goes into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.q1c, 1);
    }

    public BatHomeFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_layout) {
        this(dataBindingComponent, root_layout,
                ViewDataBinding.mapBindings(dataBindingComponent, root_layout, 2, null, sViewsWithIds));
    }

    // Views are collected before the base constructor runs, so they are passed in here
    private BatHomeFragmentBinding(DataBindingComponent dataBindingComponent, View root_layout, Object[] bindings) {
        super(dataBindingComponent, root_layout, 0, (RecyclerView) bindings[1]);
        // Starts with every bit set, then invalidateAll narrows it to the single bit 1 and
        // schedules a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's layout tag lets setRootTag store this binding on the root view.
        this.mboundView0.setTag((Object) null);
        setRootTag(root_layout);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
