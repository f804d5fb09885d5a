package app.feature.widget.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the desk "mine" page layout R.layout.cos (app.widget.mine.MineFragment): the clock
 * block (holding the time and date texts) and the add button, tagged binding_1 and binding_2.
 * {@link app.tab.ChargeBinderMapper} creates it for the layout.
 */
public class MineBinding extends ViewDataBinding {

    @NonNull
    public final View timeLayout;

    @NonNull
    public final View tvOneAdd;

    public MineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.timeLayout = (View) views[1];
        this.tvOneAdd = (View) views[2];
        root.setTag(null);
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setTag(null);
        }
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
