/*
 * Binds the layout that the mapper matches to tag "layout/wifi_cnt_ui_speed_test_fragment_0". Its
 * public constructor maps the tree into a ten-slot array, with the ConstraintLayout root in slot 0
 * and nine id'd children in slots 1 to 9. The private constructor hands those children to
 * CntSpeedTestBindingBase and keeps the root. The layout binds no variables. Rebinding only moves
 * dirtyFlags between set and cleared.
 */
package app.wifi.speedtest.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.rich.mean.battery.R;

import android.widget.TextView;

public class WifiCntSpeedTestFragmentBinding extends CntSpeedTestBindingBase  {
    @Nullable
    public static final SparseIntArray includedViewIds;
    static {
        includedViewIds = new SparseIntArray();
        // Slot numbers for the nine children. The same ids wx6 through vl_ also appear in
        // WifiSpdMTestFragmentBinding, each one slot higher there, because that layout puts cf1 in
        // slot 1.
        includedViewIds.put(R.id.wx6, 1);
        includedViewIds.put(R.id.o4k, 2);
        includedViewIds.put(R.id.pdl, 3);
        includedViewIds.put(R.id.biq, 4);
        includedViewIds.put(R.id.alx, 5);
        includedViewIds.put(R.id.i72, 6);
        includedViewIds.put(R.id.kq0, 7);
        includedViewIds.put(R.id.vl_, 8);
        includedViewIds.put(R.id.teo, 9);
    }

    public long dirtyFlags;


    @NonNull
    public final ConstraintLayout rootLayout;

    public WifiCntSpeedTestFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Length 10 is the root plus the nine ids in includedViewIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, includedViewIds));
    }

    private WifiCntSpeedTestFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 2 is passed as the plain background View and slot 1 as the LottieAnimationView,
        // with titleLabel from slot 8 and subtitleLabel from slot 9. CntSpeedTestBindingBase
        // stores none of them, so rootLayout is the only view field this binding exposes.
        super(bindingComponent, rootView, 0
              , (View) bindings[2]
              , (LottieAnimationView) bindings[1]
              , (TextView) bindings[8]
              , (TextView) bindings[3]
              , (TextView) bindings[4]
              , (TextView) bindings[5]
              , (TextView) bindings[6]
              , (TextView) bindings[7]
              , (TextView) bindings[9]);
        // All bits set, then overwritten with 1 by invalidateAll at the end of the constructor;
        // pending stays true until executeBindings.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that selected this binding, and then setRootTag links the root to
        // this binding.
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
        // Accepts any variable id and reports success, but keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never request a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all that executing does; it shares the lock with invalidateAll so
        // a concurrent invalidation is not half-applied.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
