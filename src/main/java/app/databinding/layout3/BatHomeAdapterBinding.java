/*
 * Binds the views of a card layout for one list item. The public constructor collects the root and
 * five id-marked views into a six-slot array, and the private constructor hands them to
 * ItemBindingBase by slot. A single dirty bit in mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it. Every access to the flag is synchronized on the binding.
 */
package app.databinding.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public class BatHomeAdapterBinding extends ItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers index the array returned by mapBindings; slot 0 is the root CardView.
        sViewsWithIds.put(R.id.ec6, 1);
        sViewsWithIds.put(R.id.cui, 2);
        sViewsWithIds.put(R.id.c64, 3);
        sViewsWithIds.put(R.id.mtq, 4);
        sViewsWithIds.put(R.id.zq, 5);
    }

    public BatHomeAdapterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_layout) {
        this(dataBindingComponent, root_layout,
                ViewDataBinding.mapBindings(dataBindingComponent, root_layout, 6, null, sViewsWithIds));
    }

    // Views are collected before the base constructor runs, so they are passed in here
    private BatHomeAdapterBinding(DataBindingComponent dataBindingComponent, View root_layout, Object[] bindings) {
        // Slots map as 5 to icon, 3 to the content layout, 2 to title, 4 to type and 1 to content,
        // matching sViewsWithIds.
        super(dataBindingComponent, root_layout, 0, (ImageView) bindings[5], (LinearLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tag that was used to choose this binding, before setRootTag attaches
        // the binding to the root view.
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
