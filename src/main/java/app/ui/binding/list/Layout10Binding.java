/*
 * Data binding for a screen made of a tab strip, a view pager, a progress bar and an included
 * header panel. mapBindings collects six view slots through VIEW_ID_MAP, and the hm0 view's parent
 * becomes the root of a nested Layout18Binding. In mDirtyFlags, bit 1 marks a full invalidation
 * and bit 0 a change reported by the header. executeBindings clears both bits and rebinds the
 * header, and hasPendingBindings also asks the header.
 */
package app.ui.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.android.rich.mean.battery.R;
import com.google.android.material.tabs.TabLayout;

import app.binding.layout2.ViewType;

public class Layout10Binding extends FragmentBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    private long mDirtyFlags;

    public Layout10Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{}, new int[]{}, new int[]{R.layout.sbp});
        VIEW_ID_MAP = new SparseIntArray();
        // Ids map to slots 2 to 5, matching the indexes the private constructor casts; changing
        // only one side casts the wrong view.
        VIEW_ID_MAP.put(R.id.rwa, 2);
        VIEW_ID_MAP.put(R.id.b85, 3);
        VIEW_ID_MAP.put(R.id.d74, 4);
        VIEW_ID_MAP.put(R.id.hm0, 5);
    }

    private Layout10Binding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1
        , new Layout18Binding(dataBindingComponent, (View) ((View) bindings[5]).getParent()) // the included panel sbp, the parent of its text
        , (ProgressBar) bindings[4]
        , (ViewPager) bindings[3]
        , (ConstraintLayout) root
        , (TabLayout) bindings[2]
        );
        this.mDirtyFlags = -1;
        // Registers the header as a contained binding so it rebinds along with this one.
        this.setContainedBinding(this.AdInfo);
        this.rootView.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChildChanged(IncludedHeaderBinding sender, int fieldId) {
        // TYPE_NONE is 0, so a change reported with field id 0 marks bit 0 dirty; any other id is
        // ignored and returns false.
        if (fieldId == ViewType.TYPE_NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The flags are cleared before the header runs, so a change arriving meanwhile sets a
        // fresh bit and leaves hasPendingBindings true.
        executeBindingsOn(this.AdInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.AdInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.AdInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((IncludedHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        AdInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so no variable reaches the views.
        return true;
    }
}
