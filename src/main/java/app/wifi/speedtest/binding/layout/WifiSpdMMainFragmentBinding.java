/*
 * Binds a layout whose only mapped view is its FrameLayout root. The constructor maps a one-slot
 * array with no id table and passes slot 0 to MainFragmentBindingBase as container. It then clears
 * that view's tag, ties the root to this binding and invalidates. dirtyFlags is the only mutable
 * state, set by invalidateAll and cleared by executeBindings.
 */
package app.wifi.speedtest.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WifiSpdMMainFragmentBinding extends MainFragmentBindingBase  {
    public long dirtyFlags;


    public WifiSpdMMainFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 0
              , (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        // container is the root itself, so this clears the root's layout tag before setRootTag.
        this.container.setTag(null);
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
        // Returns true for every id without keeping the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field, so nothing observed here schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags under the lock, leaving hasPendingBindings false until the next
        // invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
