/*
 * Binds the test fragment layout. The public constructor maps a ten-slot array with the
 * LinearLayout root in slot 0 and nine children in slots 1 to 9 through includedViewIds. The
 * private constructor passes the children to TestFragmentBindingBase in its fixed argument order
 * and keeps the root. Of those children, the base stores only the animation view and two labels.
 * dirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.wifi.speedtest.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;

public class WifiSpdMTestFragmentBinding extends TestFragmentBindingBase  {
    @Nullable
    public static final SparseIntArray includedViewIds;
    static {
        includedViewIds = new SparseIntArray();
        // cf1 takes slot 1 and becomes subtitleLabel; the other eight ids follow in slots 2 to 9.
        includedViewIds.put(R.id.cf1, 1);
        includedViewIds.put(R.id.wx6, 2);
        includedViewIds.put(R.id.o4k, 3);
        includedViewIds.put(R.id.pdl, 4);
        includedViewIds.put(R.id.biq, 5);
        includedViewIds.put(R.id.alx, 6);
        includedViewIds.put(R.id.i72, 7);
        includedViewIds.put(R.id.kq0, 8);
        includedViewIds.put(R.id.vl_, 9);
    }

    public long dirtyFlags;


    @NonNull
    public final LinearLayout rootLayout;

    public WifiSpdMTestFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Ten slots are needed: the root plus nine id'd children.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, includedViewIds));
    }

    private WifiSpdMTestFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Example of the mapping: slot 2 becomes animationView, slot 9 titleLabel and slot 1
        // subtitleLabel, while slots 3 to 8 are passed in but not stored by the base.
        super(bindingComponent, rootView, 0
              , (View) bindings[3]
              , (LottieAnimationView) bindings[2]
              , (TextView) bindings[9]
              , (TextView) bindings[4]
              , (TextView) bindings[5]
              , (TextView) bindings[6]
              , (TextView) bindings[7]
              , (TextView) bindings[8]
              , (TextView) bindings[1]);
        // Starts at -1 and is set to 1 by invalidateAll below; any nonzero value counts as
        // pending.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the mapper matched on, after which setRootTag links the root to this
        // binding.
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
        // Always true and stores nothing, because this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so false is returned for every change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to evaluate, so executing just zeroes the flags under the shared lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
