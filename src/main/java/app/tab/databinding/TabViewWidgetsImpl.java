/*
 * Maps the tab layout's two tagged views once and passes them, as a TextView and an ImageView, to
 * the TabViewWidgets base constructor. After that it binds nothing, so each update hook reports no
 * pending work.
 */
package app.tab.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui.tabs.binding.TabViewWidgets;

/**
 * The binding of one tab R.layout.wu0 (app.main.tab.tabview.TabView): its title and icon, tagged
 * binding_1 and binding_2. {@link app.tab.ChargeBinderMapper} creates it for the layout.
 */
public class TabViewWidgetsImpl extends TabViewWidgets {

    public TabViewWidgetsImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then the views tagged binding_1 and binding_2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TabViewWidgetsImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        // The casts follow the tag order. binding_1 must be a TextView and binding_2 an ImageView,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) views[1], (ImageView) views[2]);
        root.setTag(null);
        for (int i = 1; i < views.length; i++) {
            ((View) views[i]).setTag(null);
        }
        // Runs after the tags are cleared and marks the root with this binding, so a later lookup
        // of the binding for the same root finds it.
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
