/*
 * Data binding for a refreshable list screen: a swipe-refresh layout around an XRecyclerView, an
 * empty-status view, an image, a text and a nested ConstraintLayout, plus the included header
 * panel. mapBindings fills nine slots through VIEW_ID_MAP, and the hm0 view's parent becomes the
 * root of a nested Layout18Binding. In mDirtyFlags, bit 1 marks a full invalidation and bit 0 a
 * header change. executeBindings clears both bits and rebinds the header, and hasPendingBindings
 * and invalidateAll also reach into the header.
 */
package app.ui.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.EmptyStatusBarView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.android.rich.mean.battery.R;

import app.binding.layout2.ViewType;

public class Layout9Binding extends RefreshStatusBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    private long mDirtyFlags;

    public Layout9Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{}, new int[]{}, new int[]{R.layout.sbp});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ksf, 2);
        VIEW_ID_MAP.put(R.id.cj8, 3);
        VIEW_ID_MAP.put(R.id.tj8, 4);
        VIEW_ID_MAP.put(R.id.hk6, 5);
        VIEW_ID_MAP.put(R.id.a2q, 6);
        VIEW_ID_MAP.put(R.id.df5, 7);
        // Slots 2 to 8 must match the casts in the private constructor; for example, a2q at 6 is
        // read as the XSwipeRefreshLayout and df5 at 7 as the XRecyclerView.
        VIEW_ID_MAP.put(R.id.hm0, 8);
    }

    private Layout9Binding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1
        , new Layout18Binding(dataBindingComponent, (View) ((View) bindings[8]).getParent()) // the included panel sbp, the parent of its text
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[5]
        , (XSwipeRefreshLayout) bindings[6]
        , (XRecyclerView) bindings[7]
        , (ConstraintLayout) root
        , (EmptyStatusBarView) bindings[3]
        );
        this.mDirtyFlags = -1;
        this.setContainedBinding(this.headerBinding);
        // Clears the tag on footerLayout rather than on the root; the root is tagged with this
        // binding just below.
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChildChanged(IncludedHeaderBinding sender, int fieldId) {
        // With TYPE_NONE equal to 0, only a header change reported with field id 0 sets bit 0 and
        // returns true.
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
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 2, then invalidates the header so both rebind on
            // the next pass.
            this.mDirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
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
        // The header gets the same lifecycle owner so it follows this screen's lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id; nothing is stored.
        return true;
    }

}
