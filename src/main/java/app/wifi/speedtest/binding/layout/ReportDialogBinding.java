/*
 * Binds the report dialog layout. The public constructor maps the view tree into a five-slot
 * array: the root is in slot 0 and four TextViews are in slots 1 to 4, taken from includedViewIds.
 * The private constructor passes those TextViews to ReportDialogBindingBase and keeps the
 * FrameLayout root. dirtyFlags records pending work under the object's lock: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.wifi.speedtest.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.rich.mean.battery.R;

public class ReportDialogBinding extends ReportDialogBindingBase  {
    @Nullable
    public static final SparseIntArray includedViewIds;
    static {
        includedViewIds = new SparseIntArray();
        // Values are slot numbers in the mapped array; slot 0 is left for the root. Slot 1 becomes
        // speedLabel, 4 unitLabel, 3 statusLabel and 2 speedValue.
        includedViewIds.put(R.id.fjd, 1);
        includedViewIds.put(R.id.okz, 2);
        includedViewIds.put(R.id.z5n, 3);
        includedViewIds.put(R.id.i4m, 4);
    }

    public long dirtyFlags;


    @NonNull
    public final FrameLayout rootLayout;

    public ReportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 5 is the root plus the four listed ids; a child whose id is not listed gets no
        // slot.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, includedViewIds));
    }

    private ReportDialogBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
              , (TextView) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[3]
              , (TextView) bindings[2]);
        // Starts with every bit set and is then replaced by 1 in invalidateAll; both values are
        // nonzero, so hasPendingBindings is true until executeBindings runs.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // The layout tag string was only needed by the mapper to choose this binding; it is
        // cleared before setRootTag associates the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing only clears the flags, under the same lock
        // that invalidateAll uses to set them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
