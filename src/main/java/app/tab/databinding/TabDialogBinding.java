/*
 * Exposes the dialog layout's two tagged buttons as fields and binds nothing else. The public
 * constructor walks the view tree once with mapBindings, the private one picks the buttons out of
 * the returned array, and every update hook reports no work.
 */
package app.tab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.android.rich.mean.battery.R;

/**
 * Binding of the privacy-withdraw dialog layout R.layout.cx6 (app.tab.dialog.TabDialogFragment):
 * its exit and cancel buttons, tagged binding_1 and binding_2. {@link app.tab.ChargeBinderMapper}
 * creates it for the layout.
 */
public class TabDialogBinding extends ViewDataBinding {

    @NonNull
    public final View exitButton;

    @NonNull
    public final View cancelButton;

    public TabDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots hold the root at index 0 and the views tagged binding_1 and binding_2 at 1
        // and 2. The null arguments request no include or id-based lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TabDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        super(bindingComponent, root, 0);
        // These indices must match the binding_N tags in R.layout.cx6. A tag missing from the
        // layout leaves its slot null.
        this.exitButton = (View) views[1];
        this.cancelButton = (View) views[2];
        // The binding tags are cleared once the views are mapped. The loop starts at 1 because
        // slot 0 is the root, which is handled here.
        root.setTag(null);
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setTag(null);
        }
    }

    @NonNull
    public static TabDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TabDialogBinding>inflateInternal(inflater, R.layout.cx6, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
