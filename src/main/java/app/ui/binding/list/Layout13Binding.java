/*
 * Data binding for a list item holding three FontScaleTextView fields inside a ConstraintLayout
 * root, with no variables, includes or observed fields. mapBindings fills four slots, the root at
 * 0 and the texts at 1 to 3 through VIEW_ID_MAP, and the constructor casts them in reverse order.
 * A single dirty bit is set by invalidateAll and cleared by executeBindings, which binds nothing
 * else.
 */
package app.ui.binding.list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public class Layout13Binding extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public Layout13Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.dng, 1);
        VIEW_ID_MAP.put(R.id.pr9, 2);
        VIEW_ID_MAP.put(R.id.z12, 3);
    }

    private Layout13Binding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(dataBindingComponent, root, 0
        , (FontScaleTextView) bindings[3]
        , (FontScaleTextView) bindings[2]
        , (FontScaleTextView) bindings[1]
        , (ConstraintLayout) root
        );
        this.mDirtyFlags = -1;
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until the rebind clears the flag.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

}
