/*
 * Hands the tab strip and pager of an inflated tab home to TabBinding. There are no variables, so
 * the binding hooks do nothing or return false.
 */
package app.access.gate.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.tab.TabBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding of the tab home layout R.layout.d6v: its tab strip and pager, tagged binding_1 and
 * binding_2. The root mapper {@link app.access.gate.AppDataBinderMapper} creates it for the layout.
 */
public class PrimaryLayoutBinding extends TabBinding {

    public PrimaryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array by each view's tag index: slots 1 and 2 receive the
        // views tagged binding_1 and binding_2, which the casts in the next constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PrimaryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        super(bindingComponent, root, 0, (TabLayout) views[1], (ViewPager2) views[2]);
        root.setTag(null);
        // The tags were only needed for that lookup, so each mapped view's tag is cleared. The
        // loop starts at 1 because the root's tag is cleared separately just above.
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setTag(null);
        }
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
