/*
 * Concrete TitleBarBinding for a layout with a ConstraintLayout root and two TextViews, with no
 * bound variables. The public constructor maps the view tree into a three-slot array, and the
 * private one takes the text views from slots 1 and 2 and the root from slot 0, then invalidates
 * to schedule a first pass. Binding passes only clear the dirty flags, so the flags just record
 * whether a pass is pending.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public class HeaderBinding extends TitleBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // These slot numbers decide where each TextView lands for the casts in the private
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.de1, 1);
        viewIdMap.put(R.id.s0_, 2);
    }
    /**
     * Starts with every bit set, so the binding reports pending work before any pass has run.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public HeaderBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private HeaderBinding(DataBindingComponent component, View view, Object[] object) {
        super(component, view, 0, (TextView) object[1], (TextView) object[2]);
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
