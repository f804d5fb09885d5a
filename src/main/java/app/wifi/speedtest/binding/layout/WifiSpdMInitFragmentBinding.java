/*
 * Binds the init fragment layout. The public constructor maps a two-slot array from the view tree:
 * the LinearLayout root is in slot 0 and the child with id xcw is in slot 1. The private
 * constructor gives slot 1 to InitFragmentBindingBase as statusLabel and keeps the root as
 * rootLayout. invalidateAll, hasPendingBindings and executeBindings set, read and clear
 * dirtyFlags, which is the only state that changes after construction.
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

import com.android.rich.mean.battery.R;

public class WifiSpdMInitFragmentBinding extends InitFragmentBindingBase  {
    @Nullable
    public static final SparseIntArray includedViewIds;
    static {
        includedViewIds = new SparseIntArray();
        // The single child recorded here lands in slot 1; slot 0 is reserved for the root.
        includedViewIds.put(R.id.xcw, 1);
    }

    public long dirtyFlags;


    @NonNull
    public final LinearLayout rootLayout;

    public WifiSpdMInitFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 2 covers the root and the one id'd child.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, includedViewIds));
    }

    private WifiSpdMInitFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // statusLabel is slot 1, the view with id xcw.
        super(bindingComponent, rootView, 0
              , (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose in the mapper and is cleared before the
        // root is tied to this binding.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets dirtyFlags from -1 to 1 and requests a rebind, so the first pass happens without
        // any caller asking.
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
        // Any id is accepted and true is returned; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state so that hasPendingBindings turns false after one execution.
            this.dirtyFlags = 0;
        }
    }
}
